// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; prints what that player's client shows.
package net.minecraft.server.network;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer spieler;
    /** Ob am anderen Ende der Client dieses Prozesses sitzt. */
    public final boolean lokal;

    public ServerGamePacketListenerImpl(ServerPlayer spieler, boolean lokal) {
        this.spieler = spieler;
        this.lokal = lokal;
    }

    public ServerPlayer getPlayer() {
        return spieler;
    }

    public void send(Packet paket) {
        if (paket instanceof ClientboundSetTitleTextPacket titel) zeigen("title", titel.text().getString());
        if (paket instanceof ClientboundSetSubtitleTextPacket unter) zeigen("subtitle", unter.text().getString());
    }

    /** Eine Zeile, wie der Spieler sie sieht. */
    public void zeigen(String wo, String text) {
        System.out.println("[" + wo + " " + spieler.getGameProfile().name() + "] " + text);
    }

    public void menueZeigen(Component titel, ChestMenu menue) {
        zeigen("screen", titel.getString());
        for (int i = 0; i < 54; i++) {
            ItemStack stapel = menue.slots.get(i).getItem();
            if (stapel.isEmpty()) continue;
            System.out.println("  " + i + ": " + stapel.getHoverName());
            ItemLore zeilen = stapel.get(DataComponents.LORE);
            if (zeilen != null) zeilen.lines().forEach(z -> System.out.println("      " + z.getString()));
        }
    }

    /** Eine Nutzlast an den lokalen Client: mit dem Codec geschrieben, dort gelesen und übergeben; sonst geht sie verloren. */
    public <T> void zustellen(StreamCodec<RegistryFriendlyByteBuf, T> codec, T paket, Consumer<T> empfang) {
        if (!lokal) return;
        RegistryFriendlyByteBuf puffer = new RegistryFriendlyByteBuf();
        codec.encode(puffer, paket);
        empfang.accept(codec.decode(puffer));
    }
}

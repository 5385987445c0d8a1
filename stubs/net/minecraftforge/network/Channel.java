// Stand-in for Forge's Channel: sends its payloads to a player's client, where the handler gets them.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class Channel<M extends CustomPacketPayload> {
    record Eintrag<T>(StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, CustomPayloadEvent.Context> empfang) {}

    /** Die Protokollversion, die der Client je Kanal kennt (die des zuerst gebauten Kanals dieses Namens). */
    private static final Map<Identifier, Integer> CLIENT = new HashMap<>();
    private final Identifier name;
    private final int version;
    private final Map<CustomPacketPayload.Type<?>, Eintrag<?>> eintraege;

    Channel(Identifier name, int version, Map<CustomPacketPayload.Type<?>, Eintrag<?>> eintraege) {
        this.name = name;
        this.version = version;
        this.eintraege = eintraege;
        CLIENT.putIfAbsent(name, version);
    }

    public void send(M paket, PacketDistributor.PacketTarget ziel) {
        senden(paket, ziel.spieler());
    }

    @SuppressWarnings("unchecked")
    private <T extends CustomPacketPayload> void senden(T paket, ServerPlayer spieler) {
        Eintrag<T> eintrag = (Eintrag<T>) eintraege.get(paket.type());
        if (eintrag == null) throw new IllegalStateException(name + " v" + version + " has no payload " + paket.type().id());
        // Forge compares channel versions when the client connects and refuses a mismatch there,
        // but here the check runs only at send time, against the first version built under this
        // name, and throws.
        if (CLIENT.get(name) != version) throw new IllegalStateException(name + " v" + version + " is not accepted by the client");
        spieler.connection.zustellen(eintrag.codec(), paket, p -> eintrag.empfang().accept(p, new CustomPayloadEvent.Context()));
    }
}

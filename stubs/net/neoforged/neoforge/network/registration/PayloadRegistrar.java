// Stand-in for NeoForge's PayloadRegistrar: payload types with their codec and client handler.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class PayloadRegistrar {
    private record Eintrag<T>(StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, Object> empfang) {}

    private static final Map<CustomPacketPayload.Type<?>, Eintrag<?>> EINTRAEGE = new HashMap<>();
    /** Die Protokollversion gilt hier für alle: Server und Client sind derselbe Prozess. */
    public PayloadRegistrar(String version) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> typ,
            StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        return playToClient(typ, codec, null);
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> typ,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, Object> empfang) {
        EINTRAEGE.put(typ, new Eintrag<>(codec, empfang));
        return this;
    }

    /** Schickt die Nutzlast an den Client des Spielers, wo sie gelesen und ihrem Handler gegeben wird. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void senden(ServerPlayer spieler, T paket) {
        Eintrag<T> eintrag = (Eintrag<T>) EINTRAEGE.get(paket.type());
        if (eintrag == null) throw new IllegalStateException("payload not registered: " + paket.type().id());
        if (spieler.connection != null && eintrag.empfang() != null) {
            spieler.connection.zustellen(eintrag.codec(), paket, p -> eintrag.empfang().accept(p, null));
        }
    }
}

// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers of payloads.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * null stands where Fabric passes the handler a context holding the client and the player.
 */
public final class ClientPlayNetworking {
    private ClientPlayNetworking() {}

    private static final Map<CustomPacketPayload.Type<?>, BiConsumer<?, Object>> EMPFAENGER = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> typ,
            BiConsumer<T, Object> empfang) {
        return EMPFAENGER.putIfAbsent(typ, empfang) == null;
    }

    /** Ein Paket kommt am Client an. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void empfangen(T paket) {
        BiConsumer<T, Object> empfang = (BiConsumer<T, Object>) EMPFAENGER.get(paket.type());
        if (empfang != null) empfang.accept(paket, null);
    }
}

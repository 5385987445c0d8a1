// Stand-in for Fabric API's PayloadTypeRegistry: the codecs of the clientbound play payloads.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry();
    private final Map<CustomPacketPayload.Type<?>, StreamCodec<RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {}

    public static PayloadTypeRegistry clientboundPlay() {
        return CLIENTBOUND;
    }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> typ, StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        // Returns nothing and silently replaces a duplicate, while Fabric returns the type with
        // its codec and throws on a duplicate.
        codecs.put(typ, codec);
    }

    @SuppressWarnings("unchecked")
    <T extends CustomPacketPayload> StreamCodec<RegistryFriendlyByteBuf, T> codec(T paket) {
        StreamCodec<RegistryFriendlyByteBuf, T> codec = (StreamCodec<RegistryFriendlyByteBuf, T>) codecs.get(paket.type());
        if (codec == null) throw new IllegalStateException("payload not registered: " + paket.type().id());
        return codec;
    }
}

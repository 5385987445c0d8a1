// Stand-in for Forge's ChannelBuilder: a named, versioned channel of clientbound play payloads.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ChannelBuilder {
    private final Identifier name;
    private int version;
    private final Map<CustomPacketPayload.Type<?>, Channel.Eintrag<?>> eintraege = new HashMap<>();

    private ChannelBuilder(Identifier name) {
        this.name = name;
    }

    public static ChannelBuilder named(Identifier name) {
        return new ChannelBuilder(name);
    }

    public ChannelBuilder networkProtocolVersion(int version) {
        this.version = version;
        return this;
    }

    /**
     * In Forge these three pick the payload kind, the play phase and the client direction, but
     * here they change nothing and every payload goes to the client.
     */
    public ChannelBuilder payloadChannel() { return this; }
    public ChannelBuilder play() { return this; }
    public ChannelBuilder clientbound() { return this; }

    public <T extends CustomPacketPayload> ChannelBuilder add(CustomPacketPayload.Type<T> typ,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, CustomPayloadEvent.Context> empfang) {
        eintraege.put(typ, new Channel.Eintrag<>(codec, empfang));
        return this;
    }

    public Channel<CustomPacketPayload> build() {
        return new Channel<>(name, version, eintraege);
    }
}

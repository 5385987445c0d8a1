// Stand-in for Minecraft's StreamCodec: writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface StreamCodec<B, V> {
    void encode(B puffer, V wert);

    V decode(B puffer);

    static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> schreiber, Function<B, V> leser) {
        return new StreamCodec<>() {
            public void encode(B puffer, V wert) { schreiber.accept(puffer, wert); }
            public V decode(B puffer) { return leser.apply(puffer); }
        };
    }
}

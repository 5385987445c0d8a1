// Stand-in for DataFixerUpper's RecordCodecBuilder: builds JSON-object codecs from record fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> feld, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) { return builder.apply(new Instance<>()); }

    void schreiben(JsonObject j, O o) { feld.schreiben(j, getter.apply(o)); }

    F lesen(JsonObject j) { return feld.lesen(j); }

    private static <O> Codec<O> baue(List<RecordCodecBuilder<O, ?>> felder, Function<JsonObject, O> l) {
        return Codec.aus(o -> {
            JsonObject j = new JsonObject();
            felder.forEach(f -> f.schreiben(j, o));
            return j;
        }, j -> l.apply(j.getAsJsonObject()));
    }

    public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }

    /**
     * group exists only for one and three fields; DataFixerUpper's Instance has overloads up to
     * sixteen.
     */
    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public Codec<O> apply(Instance<O> instance, Function<F1, O> ctor) { return baue(List.of(f1), j -> ctor.apply(f1.lesen(j))); }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> ctor) {
            return baue(List.of(f1, f2, f3), j -> ctor.apply(f1.lesen(j), f2.lesen(j), f3.lesen(j)));
        }
    }
}

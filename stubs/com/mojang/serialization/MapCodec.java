// Stand-in for DataFixerUpper's MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final boolean frei;
    private final A vorgabe;

    MapCodec(String name, Codec<A> codec, boolean frei, A vorgabe) {
        this.name = name; this.codec = codec; this.frei = frei; this.vorgabe = vorgabe;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public void schreiben(JsonObject o, A a) { o.add(name, codec.schreiben(a)); }

    public A lesen(JsonObject o) {
        JsonElement j = o.get(name);
        if (j != null) return codec.lesen(j);
        if (frei) return vorgabe;
        // Throws where DataFixerUpper returns an error result; parse here catches it through
        // DataResult.versuche.
        throw new IllegalStateException("Feld fehlt: " + name);
    }
}

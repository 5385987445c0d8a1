// Stand-in for DataFixerUpper's Codec: a small working codec over gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = aus(JsonPrimitive::new, JsonElement::getAsString);
    Codec<Long> LONG = aus(JsonPrimitive::new, JsonElement::getAsLong);

    JsonElement schreiben(A a);
    A lesen(JsonElement j);

    static <A> Codec<A> aus(Function<A, JsonElement> s, Function<JsonElement, A> l) {
        return new Codec<>() {
            public JsonElement schreiben(A a) { return s.apply(a); }
            public A lesen(JsonElement j) { return l.apply(j); }
        };
    }

    /**
     * ops is ignored and JSON is always produced; DataFixerUpper's codecs encode through whichever
     * DynamicOps they are given.
     */
    default DataResult<JsonElement> encodeStart(JsonOps ops, A input) { return DataResult.versuche(() -> schreiben(input)); }

    default DataResult<A> parse(JsonOps ops, JsonElement input) { return DataResult.versuche(() -> lesen(input)); }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return aus(b -> schreiben(from.apply(b)), j -> to.apply(lesen(j)));
    }

    default Codec<List<A>> listOf() {
        return aus(l -> {
            JsonArray r = new JsonArray();
            l.forEach(a -> r.add(schreiben(a)));
            return r;
        }, j -> {
            List<A> r = new ArrayList<>();
            j.getAsJsonArray().forEach(e -> r.add(lesen(e)));
            return r;
        });
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, false, null); }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return new MapCodec<>(name, this, true, defaultValue); }
}

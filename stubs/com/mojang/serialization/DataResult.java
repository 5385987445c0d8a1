// Stand-in for DataFixerUpper's DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.Objects;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R wert;
    private final String fehler;

    private DataResult(R wert, String fehler) { this.wert = wert; this.fehler = fehler; }

    static <R> DataResult<R> versuche(Supplier<R> s) {
        // Turns a thrown RuntimeException into an error; DataFixerUpper's codecs return errors
        // without throwing.
        try { return new DataResult<>(s.get(), null); }
        catch (RuntimeException e) { return new DataResult<>(null, Objects.toString(e.getMessage(), e.toString())); }
    }

    public R getOrThrow() {
        if (fehler != null) throw new IllegalStateException(fehler);
        return wert;
    }
}

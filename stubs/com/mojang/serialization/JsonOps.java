// Stand-in for DataFixerUpper's JsonOps: only marks that the codecs work on gson's JSON tree.
package com.mojang.serialization;

public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {}
}

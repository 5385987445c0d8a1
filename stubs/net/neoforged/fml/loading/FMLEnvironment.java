// Stand-in for NeoForge's FMLEnvironment: the side the game was started as.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    private FMLEnvironment() {}

    static Dist dist;

    public static Dist getDist() {
        return dist;
    }
}

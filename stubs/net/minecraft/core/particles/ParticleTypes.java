// Stand-in for Minecraft's ParticleTypes: the particles the code names.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    private ParticleTypes() {}

    public static final Identifier TOTEM_OF_UNDYING = Identifier.spiel("totem_of_undying");
}

// Stand-in for Minecraft's ExperienceOrb: experience lying in the world.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public ExperienceOrb(Level welt, double x, double y, double z) {
        super(EntityTypes.EXPERIENCE_ORB, welt);
        setPos(x, y, z);
    }
}

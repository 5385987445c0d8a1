// Stand-in for Minecraft's DamageSource: who caused damage and what hit.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity direkt;
    private final Entity ursache;

    public DamageSource(Entity direkt, Entity ursache) {
        this.direkt = direkt;
        this.ursache = ursache;
    }

    public Entity getEntity() {
        return ursache;
    }

    public Entity getDirectEntity() {
        return direkt;
    }
}

// Stand-in for Minecraft's AbstractArrow: a projectile with an owner and a pickup rule.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Entity {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup pickup = Pickup.DISALLOWED;
    private Entity besitzer;

    protected AbstractArrow(EntityType<? extends AbstractArrow> typ, Level welt) {
        super(typ, welt);
    }

    public Entity getOwner() {
        return besitzer;
    }

    public void setOwner(Entity besitzer) {
        this.besitzer = besitzer;
    }

    /** Der Schaden beim Treffer: Grundschaden 2 mal Geschwindigkeit, aufgerundet. */
    public float schaden() {
        return (float) Math.ceil((float) (getDeltaMovement().length() * 2));
    }
}

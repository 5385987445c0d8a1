// Stand-in for Minecraft's Entity: anything that lives in a level besides blocks.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> typ;
    private final Level welt;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 bewegung = Vec3.ZERO;
    private boolean entfernt;

    protected Entity(EntityType<?> typ, Level welt) {
        this.typ = typ;
        this.welt = welt;
    }

    public EntityType<?> getType() { return typ; }
    public Level level() { return welt; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public Vec3 getDeltaMovement() { return bewegung; }
    public void setDeltaMovement(Vec3 bewegung) { this.bewegung = bewegung; }

    public void discard() {
        entfernt = true;
        welt.entfernen(this);
    }

    public boolean isRemoved() {
        return entfernt;
    }

    /** Ein Spieltick des Wesens. */
    public void tick() {}

    @Override
    public String toString() {
        // Gives only the type id, while Minecraft's toString also lists name, id, level and
        // position.
        return typ.toString();
    }
}

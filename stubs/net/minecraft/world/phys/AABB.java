// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * The six-value constructor is private here, unlike the game's public one.
     */
    private AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX; this.minY = minY; this.minZ = minZ;
        this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }

    public AABB(BlockPos stelle) {
        this(stelle.getX(), stelle.getY(), stelle.getZ(), stelle.getX() + 1, stelle.getY() + 1, stelle.getZ() + 1);
    }

    public AABB inflate(double um) {
        return new AABB(minX - um, minY - um, minZ - um, maxX + um, maxY + um, maxZ + um);
    }

    public boolean contains(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }
}

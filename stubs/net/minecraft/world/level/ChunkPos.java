// Stand-in for Minecraft's ChunkPos: the position of a 16x16 chunk.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
    public long pack() {
        return (x & 0xFFFFFFFFL) | (z & 0xFFFFFFFFL) << 32;
    }
}

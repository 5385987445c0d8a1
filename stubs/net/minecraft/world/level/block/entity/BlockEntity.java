// Stand-in for Minecraft's BlockEntity: what a block keeps beside its state (a chest's contents); no block here has one.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockPos stelle;
    private final CompoundTag daten;

    private BlockEntity(BlockPos stelle, CompoundTag daten) {
        this.stelle = stelle;
        this.daten = daten;
    }

    public static BlockEntity loadStatic(BlockPos stelle, BlockState zustand, CompoundTag daten, RegistryAccess register) {
        return new BlockEntity(stelle, daten);
    }

    public CompoundTag saveWithFullMetadata(RegistryAccess register) {
        return daten;
    }

    public BlockPos getBlockPos() {
        return stelle;
    }
}

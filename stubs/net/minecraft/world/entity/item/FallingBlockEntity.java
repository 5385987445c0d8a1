// Stand-in for Minecraft's FallingBlockEntity: a block that falls and lands on the first block below.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState zustand;

    public FallingBlockEntity(Level welt, BlockPos stelle, BlockState zustand) {
        super(EntityTypes.FALLING_BLOCK, welt);
        this.zustand = zustand;
        setPos(stelle.getX() + 0.5, stelle.getY(), stelle.getZ() + 0.5);
    }

    public BlockState getBlockState() {
        return zustand;
    }

    /** Fällt bis auf den ersten Block darunter und setzt sich dort ab; unter der Welt ist er fort. */
    @Override
    public void tick() {
        BlockPos unten = blockPosition().below();
        while (unten.getY() >= -64 && level().getBlockState(unten).isAir()) unten = unten.below();
        if (unten.getY() >= -64) level().setBlockAndUpdate(unten.offset(0, 1, 0), zustand);
        discard();
    }
}

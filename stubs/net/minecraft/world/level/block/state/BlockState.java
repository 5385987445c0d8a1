// Stand-in for Minecraft's BlockState: a block as it stands in the world (one state per block here).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(TagKey<Block> tag) {
        return block.hat(tag);
    }

    public boolean is(Block anderer) {
        return block == anderer;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    /** Ob der Block mit diesem Werkzeug Beute gibt: Spitzhacken-Bloecke nur mit dem richtigen. */
    public boolean richtigesWerkzeug(ItemStack werkzeug) {
        return !is(BlockTags.MINEABLE_WITH_PICKAXE) || werkzeug.isCorrectToolForDrops(this);
    }

    /** Wie viel eines Blocks ein Tick Graben abträgt: Tempo / Härte / (30 mit dem richtigen Werkzeug, sonst 100). */
    public float getDestroyProgress(Player spieler, Level welt, BlockPos stelle) {
        float haerte = block.defaultDestroyTime();
        if (haerte < 0) return 0;
        if (haerte == 0) return 1;
        return spieler.getDestroySpeed(this) / haerte / (richtigesWerkzeug(spieler.getMainHandItem()) ? 30 : 100);
    }

    @Override
    public String toString() {
        return block.toString();
    }
}

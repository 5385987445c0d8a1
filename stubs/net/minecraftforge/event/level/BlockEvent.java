// Stand-in for Forge's BlockEvent: a player breaks a block.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.bus.EventBus;

public abstract class BlockEvent {
    private final Level welt;
    private final BlockPos stelle;
    private final BlockState zustand;

    protected BlockEvent(Level welt, BlockPos stelle, BlockState zustand) {
        this.welt = welt;
        this.stelle = stelle;
        this.zustand = zustand;
    }

    public Level getLevel() { return welt; }
    public BlockPos getPos() { return stelle; }
    public BlockState getState() { return zustand; }

    public static class BreakEvent extends BlockEvent {
        /**
         * Forge lets listeners cancel a BreakEvent to keep the block, but this bus cannot cancel
         * anything.
         */
        public static final EventBus<BreakEvent> BUS = new EventBus<>();
        private final Player spieler;

        public BreakEvent(Level welt, BlockPos stelle, BlockState zustand, Player spieler) {
            super(welt, stelle, zustand);
            this.spieler = spieler;
        }

        public Player getPlayer() { return spieler; }
    }
}

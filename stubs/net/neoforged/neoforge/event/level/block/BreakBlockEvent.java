// Stand-in for NeoForge's BreakBlockEvent: a player breaks a block; cancelling keeps it.
package net.neoforged.neoforge.event.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class BreakBlockEvent extends Event implements ICancellableEvent {
    private final Level welt;
    private final BlockPos stelle;
    private final BlockState zustand;
    private final Player spieler;

    public BreakBlockEvent(Level welt, BlockPos stelle, BlockState zustand, Player spieler) {
        this.welt = welt;
        this.stelle = stelle;
        this.zustand = zustand;
        this.spieler = spieler;
    }

    public Level getLevel() { return welt; }
    public BlockPos getPos() { return stelle; }
    public BlockState getState() { return zustand; }
    public Player getPlayer() { return spieler; }
}

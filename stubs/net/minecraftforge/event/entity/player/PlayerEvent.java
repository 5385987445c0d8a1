// Stand-in for Forge's PlayerEvent: events of a player: breaking speed, login and logout.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.bus.EventBus;

public abstract class PlayerEvent {
    private final Player spieler;

    protected PlayerEvent(Player spieler) {
        this.spieler = spieler;
    }

    public Player getEntity() {
        return spieler;
    }

    /** Wie schnell der Spieler den Block abbaut; jeder Lauscher bekommt das Tempo des vorigen. */
    public static class BreakSpeed extends PlayerEvent {
        public static final EventBus<BreakSpeed> BUS = new EventBus<>();
        private final BlockState zustand;
        /**
         * Forge's BreakSpeed also keeps the original speed and can be cancelled, but this one has
         * neither, so listeners see only the speed the one before them set.
         */
        private float tempo;

        public BreakSpeed(Player spieler, BlockState zustand, float tempo) {
            super(spieler);
            this.zustand = zustand;
            this.tempo = tempo;
        }

        public BlockState getState() { return zustand; }
        public float getNewSpeed() { return tempo; }
        public void setNewSpeed(float tempo) { this.tempo = tempo; }
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public static final EventBus<PlayerLoggedInEvent> BUS = new EventBus<>();

        public PlayerLoggedInEvent(Player spieler) { super(spieler); }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public static final EventBus<PlayerLoggedOutEvent> BUS = new EventBus<>();

        public PlayerLoggedOutEvent(Player spieler) { super(spieler); }
    }
}

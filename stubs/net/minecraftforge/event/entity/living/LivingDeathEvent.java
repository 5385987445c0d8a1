// Stand-in for Forge's LivingDeathEvent: a living entity dies.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class LivingDeathEvent {
    /**
     * A plain bus here, so the death cannot be cancelled as Forge allows.
     */
    public static final EventBus<LivingDeathEvent> BUS = new EventBus<>();
    private final LivingEntity wesen;
    private final DamageSource quelle;

    public LivingDeathEvent(LivingEntity wesen, DamageSource quelle) {
        this.wesen = wesen;
        this.quelle = quelle;
    }

    public LivingEntity getEntity() { return wesen; }
    public DamageSource getSource() { return quelle; }
}

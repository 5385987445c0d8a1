// Stand-in for NeoForge's LivingDeathEvent: a living entity dies.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class LivingDeathEvent extends Event {
    private final LivingEntity wesen;
    private final DamageSource quelle;

    /**
     * NeoForge lets listeners cancel a death, but this event cannot be cancelled.
     */
    public LivingDeathEvent(LivingEntity wesen, DamageSource quelle) {
        this.wesen = wesen;
        this.quelle = quelle;
    }

    public LivingEntity getEntity() { return wesen; }
    public DamageSource getSource() { return quelle; }
}

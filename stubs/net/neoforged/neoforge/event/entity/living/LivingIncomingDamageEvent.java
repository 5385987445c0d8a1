// Stand-in for NeoForge's LivingIncomingDamageEvent: damage about to hit a living entity; listeners may change it.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingIncomingDamageEvent extends Event implements ICancellableEvent {
    private final LivingEntity wesen;
    private final DamageSource quelle;
    /**
     * NeoForge also tracks the original amount and its reductions, but here only this changeable
     * amount exists.
     */
    private float menge;

    public LivingIncomingDamageEvent(LivingEntity wesen, DamageSource quelle, float menge) {
        this.wesen = wesen;
        this.quelle = quelle;
        this.menge = menge;
    }

    public LivingEntity getEntity() { return wesen; }
    public DamageSource getSource() { return quelle; }
    public float getAmount() { return menge; }
    public void setAmount(float menge) { this.menge = menge; }
}

// Stand-in for Forge's LivingHurtEvent: damage about to hit a living entity; listeners may change it.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class LivingHurtEvent {
    /**
     * Not cancellable here, unlike Forge's event, which can block the damage.
     */
    public static final EventBus<LivingHurtEvent> BUS = new EventBus<>();
    private final LivingEntity wesen;
    private final DamageSource quelle;
    private float menge;

    public LivingHurtEvent(LivingEntity wesen, DamageSource quelle, float menge) {
        this.wesen = wesen;
        this.quelle = quelle;
        this.menge = menge;
    }

    public LivingEntity getEntity() { return wesen; }
    public DamageSource getSource() { return quelle; }
    public float getAmount() { return menge; }
    public void setAmount(float menge) { this.menge = menge; }
}

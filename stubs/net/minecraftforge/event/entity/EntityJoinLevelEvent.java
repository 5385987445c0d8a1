// Stand-in for Forge's EntityJoinLevelEvent: an entity is about to join a level; a listener returning true keeps it out.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

public class EntityJoinLevelEvent {
    public static final CancellableEventBus<EntityJoinLevelEvent> BUS = new CancellableEventBus<>();
    private final Entity wesen;
    private final Level welt;

    public EntityJoinLevelEvent(Entity wesen, Level welt) {
        this.wesen = wesen;
        this.welt = welt;
    }

    public Entity getEntity() { return wesen; }
    public Level getLevel() { return welt; }
}

// Stand-in for NeoForge's EntityJoinLevelEvent: an entity is about to join a level; cancelling keeps it out.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class EntityJoinLevelEvent extends Event implements ICancellableEvent {
    private final Entity wesen;
    private final Level welt;

    public EntityJoinLevelEvent(Entity wesen, Level welt) {
        this.wesen = wesen;
        this.welt = welt;
    }

    public Entity getEntity() { return wesen; }
    public Level getLevel() { return welt; }
}

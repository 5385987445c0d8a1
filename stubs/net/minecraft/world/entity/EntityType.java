// Stand-in for Minecraft's EntityType: a kind of entity that can create fresh ones.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;

/**
 * Builds entities of this kind through a function and keeps their id and category.
 */
public class EntityType<T extends Entity> {
    private final String id;
    private final MobCategory kategorie;
    private final BiFunction<EntityType<T>, Level, T> bauer;

    public EntityType(String id, MobCategory kategorie, BiFunction<EntityType<T>, Level, T> bauer) {
        this.id = id;
        this.kategorie = kategorie;
        this.bauer = bauer;
    }

    public T create(Level welt, EntitySpawnReason grund) {
        return bauer == null ? null : bauer.apply(this, welt);
    }

    public MobCategory getCategory() {
        return kategorie;
    }

    @Override
    public String toString() {
        return id;
    }
}

// Stand-in for Minecraft's entity types: the kinds of entities the game stand-in has.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;

public final class EntityTypes {
    private EntityTypes() {}

    public static final EntityType<Pig> PIG = new EntityType<>("pig", MobCategory.CREATURE, Pig::new);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", MobCategory.MONSTER, Zombie::new);
    public static final EntityType<Arrow> ARROW = new EntityType<>("arrow", MobCategory.MISC, Arrow::new);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", MobCategory.MISC, null);
    /**
     * Without a factory, create gives null here for item, experience orb and falling block, which
     * Minecraft builds; for player it gives null in both.
     */
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", MobCategory.MISC, null);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = new EntityType<>("experience_orb", MobCategory.MISC, null);
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = new EntityType<>("falling_block", MobCategory.MISC, null);

    /** Die Tiere und Monster nach Kennung, oder null. */
    public static EntityType<?> nachId(String id) {
        return Map.of("pig", PIG, "zombie", ZOMBIE).get(id);
    }
}

// Stand-in for Minecraft's Zombie: a hostile mob with 20 health.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
    public Zombie(EntityType<Zombie> typ, Level welt) {
        super(typ, welt, 20);
    }
}

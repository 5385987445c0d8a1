// Stand-in for Minecraft's Pig: a peaceful mob with 10 health.
package net.minecraft.world.entity.animal.pig;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Pig extends LivingEntity {
    public Pig(EntityType<Pig> typ, Level welt) {
        super(typ, welt, 10);
    }
}

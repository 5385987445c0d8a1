// Stand-in for Minecraft's ItemEntity: an item lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stapel;

    public ItemEntity(Level welt, double x, double y, double z, ItemStack stapel) {
        super(EntityTypes.ITEM, welt);
        this.stapel = stapel;
        // No random starting motion here, unlike Minecraft's ItemEntity.
        setPos(x, y, z);
    }

    public ItemStack getItem() {
        return stapel;
    }
}

// Stand-in for Minecraft's Arrow: the arrow shot from a bow.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(EntityType<Arrow> typ, Level welt) {
        super(typ, welt);
    }

    /**
     * The arrow and weapon stacks are ignored here, while Minecraft keeps them.
     */
    public Arrow(Level welt, LivingEntity schuetze, ItemStack pfeil, ItemStack waffe) {
        this(EntityTypes.ARROW, welt);
        setOwner(schuetze);
        setPos(schuetze.getX(), schuetze.getY() + 1.5, schuetze.getZ());
        pickup = schuetze instanceof Player ? Pickup.ALLOWED : Pickup.DISALLOWED;
    }
}

// Stand-in for Minecraft's DamageSources: makes the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

public class DamageSources {
    public DamageSource playerAttack(Player spieler) {
        return new DamageSource(spieler, spieler);
    }

    public DamageSource arrow(AbstractArrow pfeil, Entity schuetze) {
        return new DamageSource(pfeil, schuetze);
    }
}

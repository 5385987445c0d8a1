/*
 * At the head of LivingEntity.hurtServer, replaces the incoming damage amount with what
 * Kampfwirkung.schaden returns for this entity and source, so the rest of the vanilla damage
 * handling works on the adjusted value.
 */
package de.briravo.toolarts.fabric.mixin;

import de.briravo.toolarts.Kampfwirkung;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Laesst Kampfwirkung den eingehenden Schaden anpassen. */
@Mixin(LivingEntity.class)
public abstract class LebewesenMixin {

    @ModifyVariable(method = "hurtServer", at = @At("HEAD"), argsOnly = true)
    private float toolarts$wucht(float menge, ServerLevel welt, DamageSource quelle) {
        // The cast through Object reaches the LivingEntity instance the mixin is applied to.
        return Kampfwirkung.schaden((LivingEntity) (Object) this, quelle, menge);
    }
}

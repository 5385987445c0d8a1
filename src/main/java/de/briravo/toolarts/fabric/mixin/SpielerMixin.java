/*
 * After Player.getDestroySpeed has computed the vanilla speed, passes it through CLIENT_TEMPO on
 * the client or Sofortabbau.tempo on the server, and overrides the return value only when the
 * result differs.
 */
package de.briravo.toolarts.fabric.mixin;

import de.briravo.toolarts.Sofortabbau;
import de.briravo.toolarts.fabric.ToolArtsFabric;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Passt das Abbautempo nach der Vanilla-Rechnung an: auf dem Client ueber
 * CLIENT_TEMPO, auf dem Server ueber Sofortabbau.
 */
@Mixin(Player.class)
public abstract class SpielerMixin {

    @Inject(method = "getDestroySpeed", at = @At("RETURN"), cancellable = true)
    private void toolarts$tempo(BlockState zustand, CallbackInfoReturnable<Float> rueckgabe) {
        Player spieler = (Player) (Object) this;
        float vorher = rueckgabe.getReturnValueF();
        // The side is decided per call by the player's level.
        float nachher = spieler.level().isClientSide()
                ? ToolArtsFabric.CLIENT_TEMPO.tempo(spieler, zustand, vorher)
                : Sofortabbau.tempo(spieler, zustand, vorher);
        // Exact float comparison: if vorher is 4.0 and the hook returns 4.0, the vanilla return
        // value is left as it was.
        if (nachher != vorher) {
            rueckgabe.setReturnValue(nachher);
        }
    }
}

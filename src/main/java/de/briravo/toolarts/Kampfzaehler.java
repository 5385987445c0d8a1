package de.briravo.toolarts;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

/**
 * Schreibt Tötungen durch Spieler gut: Schwert, Axt und Bogen steigen daran.
 */
public final class Kampfzaehler {
    private Kampfzaehler() {}

    /**
     * Was eine Tötung wert ist: feindliche Wesen bringen die halbe
     * Maximalgesundheit (mindestens 5), alle anderen ein Zehntel (mindestens 1).
     */
    private static int wert(LivingEntity wesen) {
        // Examples: a monster with 20 max health is worth 10, one with 6 is worth 5 (the minimum);
        // a non-monster with 40 is worth 4, one with 10 is worth 1.
        boolean feindlich = wesen.getType().getCategory() == MobCategory.MONSTER;
        return feindlich
                ? Math.max(5, Math.round(wesen.getMaxHealth() / 2f))
                : Math.max(1, Math.round(wesen.getMaxHealth() / 10f));
    }

    /**
     * Punkte für den Spieler, der das Wesen getötet hat. Spieler im
     * Kreativmodus und getötete Spieler zählen nicht.
     */
    public static void gestorben(LivingEntity opfer, DamageSource quelle) {
        if (opfer.level().isClientSide()) return;
        if (!(quelle.getEntity() instanceof ServerPlayer spieler)) return;
        if (spieler.isCreative()) return;
        if (opfer instanceof Player) return;

        // Ein Pfeiltreffer zählt für den Bogen, sonst nur Schwert oder Axt in
        // der Haupthand.
        Werkzeugart art;
        // The arrow check comes first, so a bow kill counts no matter what is in the main hand.
        if (quelle.getDirectEntity() instanceof AbstractArrow) {
            art = Werkzeugart.BOGEN;
        } else {
            art = Werkzeugart.von(spieler.getMainHandItem());
            if (art != Werkzeugart.SCHWERT && art != Werkzeugart.AXT) return;
        }

        Stufen stufen = Stufen.holen(spieler.level().getServer());
        // Read before crediting, so a celebration happens only when the level actually rises.
        int vorher = stufen.level(spieler.getUUID(), art);
        int nachher = stufen.gutschreiben(spieler.getUUID(), art, wert(opfer));
        if (nachher > vorher) Aufstieg.feiern(spieler, art, nachher);
        // The full stand goes out after every counted kill, level-up or not.
        Netz.schicken(spieler);
    }
}

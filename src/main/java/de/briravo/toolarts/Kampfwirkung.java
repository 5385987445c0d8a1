package de.briravo.toolarts;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Wirkungen im Kampf: der Schwert-Schlag doppelt, der Bogen-Schuss teilt sich.
 */
public final class Kampfwirkung {
    private Kampfwirkung() {}

    /**
     * Solange der Lauf des Schwerts läuft und {@link Faehigkeit#WUCHT WUCHT}
     * offen ist, verdoppelt sich der Schaden des Spielers.
     */
    public static float schaden(LivingEntity opfer, DamageSource quelle, float menge) {
        // Doubling happens only on the server; the client always sees the unchanged amount.
        if (opfer.level().isClientSide()) return menge;
        if (!(quelle.getEntity() instanceof ServerPlayer spieler)) return menge;

        Werkzeugart art = Werkzeugart.von(spieler.getMainHandItem());
        // Nur das Schwert kennt Wucht.
        if (art != Werkzeugart.SCHWERT) return menge;

        long jetzt = spieler.level().getGameTime();
        if (!Laeufe.laeuft(spieler.getUUID(), art, jetzt)) return menge;

        // Uses the level from when the run started, so a level-up during the run cannot unlock
        // WUCHT until the next run.
        int level = Laeufe.laufendesLevel(spieler.getUUID(), art);
        if (!Faehigkeit.fuer(art, level).contains(Faehigkeit.WUCHT)) return menge;
        return menge * 2f;
    }

    /**
     * Während eines Bogen-Laufs mit {@link Faehigkeit#DREIFACH DREIFACH} fliegen
     * zu jedem Pfeil zwei seitlich gedrehte Kopien mit; sie lassen sich nur im
     * Kreativmodus aufheben.
     */
    public static void pfeil(Entity wesen, Level ebene) {
        // Only the server creates the copies.
        if (ebene.isClientSide()) return;
        if (!(wesen instanceof AbstractArrow pfeil)) return;
        if (!(pfeil.getOwner() instanceof ServerPlayer spieler)) return;

        // `addFreshEntity` kommt mit den Kopien wieder hier an; sie werden nicht
        // weiter kopiert.
        if (KOPIERT.get()) return;

        long jetzt = spieler.level().getGameTime();
        if (!Laeufe.laeuft(spieler.getUUID(), Werkzeugart.BOGEN, jetzt)) return;

        int level = Laeufe.laufendesLevel(spieler.getUUID(), Werkzeugart.BOGEN);
        if (!Faehigkeit.fuer(Werkzeugart.BOGEN, level).contains(Faehigkeit.DREIFACH)) return;

        // Set before addFreshEntity and reset in finally, so an exception cannot leave the flag
        // set and stop all further copying on this thread.
        KOPIERT.set(true);
        try {
            // The angles are in radians: ±0.12 is about ±6.9° to either side of the original.
            for (double winkel : new double[]{-0.12, 0.12}) {
                // Created from the arrow's own type; a null result skips just that copy.
                AbstractArrow kopie = (AbstractArrow) pfeil.getType().create(ebene, EntitySpawnReason.TRIGGERED);
                if (kopie == null) continue;
                kopie.setPos(pfeil.getX(), pfeil.getY(), pfeil.getZ());
                kopie.setOwner(spieler);
                // Copies can be picked up only in creative mode, so they never yield extra arrows.
                kopie.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
                kopie.setDeltaMovement(gedreht(pfeil.getDeltaMovement(), winkel));
                ebene.addFreshEntity(kopie);
            }
        } finally {
            KOPIERT.set(false);
        }
    }

    /** Verhindert, dass Kopien selbst wieder kopiert werden. */
    private static final ThreadLocal<Boolean> KOPIERT = ThreadLocal.withInitial(() -> false);

    /** Dreht den Flug um die senkrechte Achse; die Höhe bleibt. */
    private static Vec3 gedreht(Vec3 v, double winkel) {
        // Rotates in the x–z plane. Horizontal speed and v.y are unchanged, so copies fly as fast
        // and as steeply as the original.
        double sin = Math.sin(winkel);
        double cos = Math.cos(winkel);
        return new Vec3(
                v.x * cos - v.z * sin, v.y, v.x * sin + v.z * cos);
    }

    /**
     * Ob für diesen Spieler gerade ein Lauf der Art läuft, in dem diese
     * Fähigkeit offen ist.
     */
    public static boolean laeuft(Entity wer, Werkzeugart art, Faehigkeit welche) {
        // Anything that is not a server player never counts as running.
        if (!(wer instanceof ServerPlayer spieler)) return false;
        long jetzt = spieler.level().getGameTime();
        if (!Laeufe.laeuft(spieler.getUUID(), art, jetzt)) return false;
        int level = Laeufe.laufendesLevel(spieler.getUUID(), art);
        return Faehigkeit.fuer(art, level).contains(welche);
    }
}

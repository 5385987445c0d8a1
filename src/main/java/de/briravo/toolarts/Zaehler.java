package de.briravo.toolarts;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Schreibt abgebaute Blöcke der Werkzeugart in der Hand als Punkte gut und
 * löst laufende Fähigkeiten aus.
 */
public final class Zaehler {

  private Zaehler() {
  }

  public static void abgebaut(Level ebene, BlockPos stelle, BlockState zustand, Player wer) {
    // Only the server keeps points, and the cast to ServerLevel below relies on this check.
    if (ebene.isClientSide() || !(wer instanceof ServerPlayer spieler)) {
      return;
    }
    // Zuschauer bauen nichts ab.
    if (spieler.isSpectator()) {
      return;
    }
    // Im kreativen Modus gibt es keinen Fortschritt.
    if (spieler.isCreative()) {
      return;
    }
    // Nur mit einem Werkzeug einer der Arten in der Hand.
    Werkzeugart art = Werkzeugart.von(spieler.getMainHandItem());
    if (art == null) {
      return;
    }
    // Schwert und Bogen sammeln keine Punkte durch Abbauen.
    if (art == Werkzeugart.SCHWERT || art == Werkzeugart.BOGEN) {
      return;
    }

    // A block worth nothing earns no points and triggers no ability.
    int punkte = Blockwert.fuer(zustand);
    if (punkte <= 0) {
      return;
    }

    Stufen stufen = Stufen.holen(spieler.level().getServer());
    int vorher = stufen.level(spieler.getUUID(), art);
    // gutschreiben returns the new level, and the level-up is celebrated only when it rose.
    int nachher = stufen.gutschreiben(spieler.getUUID(), art, punkte);
    if (nachher > vorher) {
      Aufstieg.feiern(spieler, art, nachher);
    }
    // This runs after crediting, so blocks that reach here again during an ability still earn
    // points; AM_WIRKEN only stops a second spread.
    wirken(spieler, art, (ServerLevel) ebene, stelle, zustand);
    Netz.schicken(spieler);
  }

  /** Schickt dem beigetretenen Spieler seine Stufen und alle laufenden Fähigkeiten. */
  public static void beigetreten(ServerPlayer spieler) {
    Netz.schicken(spieler);
    Netz.schickenAlleLaeufe(spieler);
  }

  /** Verhindert, dass selbst mitgebrochene Blöcke die Wirkung erneut auslösen. */
  private static final ThreadLocal<Boolean> AM_WIRKEN =
      ThreadLocal.withInitial(() -> false);

  /**
   * Löst die Fähigkeiten aus, solange auf dieser Art ein Lauf aktiv ist:
   * Holzfäller bei Stämmen, sonst Aderbrecher bei Erzen.
   */
  private static void wirken(ServerPlayer spieler, Werkzeugart art, ServerLevel welt,
      BlockPos stelle, BlockState zustand) {
    if (AM_WIRKEN.get()) {
      return;
    }
    long jetzt = spieler.level().getGameTime();
    if (!Laeufe.laeuft(spieler.getUUID(), art, jetzt)) {
      return;
    }

    // Uses the level stored for the running ability, which can differ from the current level.
    int level = Laeufe.laufendesLevel(spieler.getUUID(), art);
    List<Faehigkeit> offen = Faehigkeit.fuer(art, level);
    if (offen.isEmpty()) {
      return;
    }
    int reichweite = Faehigkeit.reichweite(level);

    // The flag is reset in finally so an exception cannot lock this thread out of abilities.
    AM_WIRKEN.set(true);
    try {
      // Logs take precedence, so each break triggers at most one of the two effects.
      if (offen.contains(Faehigkeit.HOLZFAELLER) && zustand.is(BlockTags.LOGS)) {
        Baumwirkung.faellen(welt, spieler, stelle, reichweite);
      } else if (offen.contains(Faehigkeit.ADERBRECHER) && Wirkung.istErz(zustand)) {
        Wirkung.ader(welt, spieler, stelle, zustand, reichweite);
      }
    } finally {
      AM_WIRKEN.set(false);
    }
  }
}

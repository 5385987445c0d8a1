package de.briravo.toolarts;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Die Läufe je Spieler und Werkzeugart, nur auf dem Server und nur im Speicher.
 *
 * <p>Dauer, Abklingzeit und Stärke richten sich nach dem Level beim Start;
 * steigt es während des Laufs, bleibt der Lauf, wie er ist.
 */
public final class Laeufe {
    private Laeufe() {}

    /**
     * Ein gestarteter Lauf.
     *
     * @param endetBei um diese Zeit ist der Lauf vorbei
     * @param bereitAb ab dann darf wieder ein Lauf starten
     * @param level    das Level beim Start des Laufs
     */
    private record Lauf(long endetBei, long bereitAb, int level) {}

    /** Die Läufe, je Schlüssel ein Spieler. */
    private static final Map<UUID, Map<Werkzeugart, Lauf>> LAEUFE = new HashMap<>();

    private static Map<Werkzeugart, Lauf> von(UUID spieler) {
        // Every lookup, including plain reads, creates an empty map for the player. aufraeumen()
        // drops the map once it is empty.
        return LAEUFE.computeIfAbsent(spieler, s -> new EnumMap<>(Werkzeugart.class));
    }

    /** Ob für diese Art gerade ein Lauf läuft. */
    public static boolean laeuft(UUID spieler, Werkzeugart art, long jetzt) {
        Lauf lauf = von(spieler).get(art);
        // After endetBei the entry stays, because the cooldown is still read from it.
        return lauf != null && jetzt < lauf.endetBei();
    }

    /** Das Level, mit dem der letzte Lauf gestartet wurde — oder 1 ohne Eintrag. */
    public static int laufendesLevel(UUID spieler, Werkzeugart art) {
        Lauf lauf = von(spieler).get(art);
        // Level 1 opens no ability (every abLevel is at least 5), so the default grants nothing.
        return lauf == null ? 1 : lauf.level();
    }

    /** Wie viele Ticks bis zum nächsten möglichen Start — 0 heißt: bereit. */
    public static long wartezeit(UUID spieler, Werkzeugart art, long jetzt) {
        Lauf lauf = von(spieler).get(art);
        if (lauf == null) return 0;
        return Math.max(0, lauf.bereitAb() - jetzt);
    }

    /**
     * Startet einen Lauf, wenn die Abklingzeit vorbei ist.
     *
     * @return {@code false}, wenn noch gewartet werden muss
     */
    public static boolean starten(UUID spieler, Werkzeugart art, int level, long jetzt) {
        // The cooldown runs from the start and includes the run. Example at level 1: started at
        // 1000, it ends at 1100 and is ready again at 7000.
        if (wartezeit(spieler, art, jetzt) > 0) return false;
        int dauer = Faehigkeit.dauer(level);
        von(spieler).put(art, new Lauf(
                jetzt + dauer, jetzt + Faehigkeit.abklingzeit(level), level));
        return true;
    }

    /**
     * Ende und Bereitschaft des Laufs für das Netz-Paket, oder {@code null},
     * wenn es keinen Eintrag gibt.
     */
    public static long[] zeiten(UUID spieler, Werkzeugart art) {
        Lauf lauf = von(spieler).get(art);
        return lauf == null
                ? null : new long[]{lauf.endetBei(), lauf.bereitAb()};
    }

    /** Räumt die Einträge fort, deren Abklingzeit schon vorbei ist. */
    public static void aufraeumen(UUID spieler, long jetzt) {
        Map<Werkzeugart, Lauf> je = LAEUFE.get(spieler);
        if (je == null) return;
        // Entries go only once bereitAb has passed, so wartezeit() is already 0 for anything
        // removed.
        je.values().removeIf(lauf -> lauf.bereitAb() <= jetzt);
        if (je.isEmpty()) LAEUFE.remove(spieler);
    }

    /** Nur für Tests: den Zustand eines Spielers vergessen. */
    static void vergessenFuerTest(UUID spieler) {
        // Drops all of the player's entries, including runs still active.
        LAEUFE.remove(spieler);
    }
}

package de.briravo.toolarts;

/**
 * Die Stufenleiter: wie viele Punkte ein Level kostet.
 *
 * <p>Hundert Stufen; die Gesamtpunkte für ein Level wachsen mit
 * {@code level^2.2}. Die Klasse rechnet nur in Punkten — was eine Tat wert
 * ist, bestimmen die Zähler.
 */
public final class Kurve {
    private Kurve() {}

    /** Das höchste Level. */
    public static final int HOECHSTES = 100;

    /** Gesamtpunkte für ein Level: {@code FAKTOR · level^STEIGUNG}. */
    private static final double FAKTOR = 8.0;
    private static final double STEIGUNG = 2.2;

    /** Das höchste Level, dessen Gesamtpunkte erreicht sind — mindestens 1, höchstens {@link #HOECHSTES}. */
    public static int levelBei(long punkte) {
        // Searches from the top down. Example: gesamtFuer(2) = round(8·2^2.2) = 37, so 36 points
        // is level 1 and 37 is level 2.
        for (int level = HOECHSTES; level >= 2; level--) {
            if (punkte >= gesamtFuer(level)) return level;
        }
        return 1;
    }

    /** Punkte innerhalb des laufenden Levels — der Füllstand des Balkens. */
    public static long imLevel(long punkte) {
        return punkte - gesamtFuer(levelBei(punkte));
    }

    /** Was ein Level von {@code level} auf {@code level + 1} kostet. */
    public static long levelKostet(int level) {
        // At the top level the cost is 0, which anteil() turns into a full bar.
        if (level >= HOECHSTES) return 0;
        return gesamtFuer(level + 1) - gesamtFuer(level);
    }

    /** Wie weit man im aktuellen Level ist, 0…1 — ein Maximal-Level ist voll. */
    public static float anteil(long punkte) {
        int level = levelBei(punkte);
        long kostet = levelKostet(level);
        if (kostet <= 0) return 1f;
        // Clamped to 0…1 for the bar.
        return Math.max(0, Math.min(1, (float) imLevel(punkte) / kostet));
    }

    /**
     * Die Punkte, die {@code level} insgesamt fordert: 0 bis Level 1, oberhalb
     * von {@link #HOECHSTES} gedeckelt.
     */
    public static long gesamtFuer(int level) {
        if (level <= 1) return 0;
        // Levels above HOECHSTES cost the same total as HOECHSTES itself.
        int l = Math.min(level, HOECHSTES);
        return Math.round(FAKTOR * Math.pow(l, STEIGUNG));
    }
}

package de.briravo.toolarts;

import java.util.ArrayList;
import java.util.List;

/**
 * Die Fähigkeiten der Werkzeugarten; jede ist erst ab {@link #abLevel} offen.
 *
 * <p>Dauer, Abklingzeit und Reichweite eines Laufs hängen nur vom Level ab.
 */
public enum Faehigkeit {

    // ── Spitzhacke ──────────────────────────────────────────────────────────
    ADERBRECHER(Werkzeugart.SPITZHACKE, 5, "aderbrecher"),
    /**
     * Declaration order matters: fuer() returns abilities in this order, and that is the order
     * shown on the client.
     */
    STEINBRECHER(Werkzeugart.SPITZHACKE, 40, "steinbrecher"),

    // ── Schaufel ────────────────────────────────────────────────────────────
    ERDBEWEGER(Werkzeugart.SCHAUFEL, 5, "erdbeweger"),
    STANDFEST(Werkzeugart.SCHAUFEL, 30, "standfest"),

    // ── Axt ─────────────────────────────────────────────────────────────────
    HOLZFAELLER(Werkzeugart.AXT, 5, "holzfaeller"),

    // ── Schwert ─────────────────────────────────────────────────────────────
    /** Doppelter Schaden, solange der Lauf läuft. */
    WUCHT(Werkzeugart.SCHWERT, 5, "wucht"),

    // ── Bogen ───────────────────────────────────────────────────────────────
    /** Jeder Pfeil fliegt zu dritt. */
    DREIFACH(Werkzeugart.BOGEN, 5, "dreifach");

    /** Die Werkzeugart, zu der die Fähigkeit gehört. */
    public final Werkzeugart werkzeug;
    /** Ab diesem Level ist die Fähigkeit offen. */
    public final int abLevel;
    /** Teil des Übersetzungs-Schlüssels. */
    public final String kennung;

    Faehigkeit(Werkzeugart werkzeug, int abLevel, String kennung) {
        this.werkzeug = werkzeug;
        this.abLevel = abLevel;
        this.kennung = kennung;
    }

    public String schluessel() { return "toolarts.faehigkeit." + kennung; }

    /** Alle Fähigkeiten der Art, die bei diesem Level offen sind. */
    public static List<Faehigkeit> fuer(Werkzeugart art, int level) {
        List<Faehigkeit> offen = new ArrayList<>();
        for (Faehigkeit f : values()) {
            // Inclusive: the ability is open at exactly abLevel.
            if (f.werkzeug == art && level >= f.abLevel) offen.add(f);
        }
        return offen;
    }

    // ── Wie stark ein Lauf nach dem Level ist ───────────────────────────────
    //
    // Jedes Level ab 2 verbessert reihum eines: Level % 3 == 0 die Dauer,
    // == 1 die Abklingzeit, == 2 die Reichweite.

    /** Wie viele Level von 2 bis {@code level} bei Teilung durch 3 den Rest {@code rest} lassen. */
    private static int stufen(int level, int rest) {
        int wieOft = 0;
        // Example: stufen(10, 1) counts levels 4, 7 and 10, giving 3.
        for (int l = 2; l <= level; l++) if (l % 3 == rest) wieOft++;
        return wieOft;
    }

    /** Dauer eines Laufs in Ticks. */
    public static int dauer(int level) { return 100 + 10 * stufen(level, 0); }

    /** Ticks vom Start eines Laufs bis zum nächsten möglichen Start. */
    public static int abklingzeit(int level) { return 6000 - 110 * stufen(level, 1); }

    /** Reichweite in Blöcken. */
    public static int reichweite(int level) { return 16 + stufen(level, 2); }

    /**
     * Was ein Level verbessert: eine neue Fähigkeit oder Dauer, Abklingzeit
     * bzw. Reichweite.
     *
     * @return der Übersetzungs-Schlüssel, oder {@code null} für Level 1 und darunter
     */
    public static String verbesserung(Werkzeugart art, int level) {
        if (level <= 1) return null;
        // Schaltet das Level eine Fähigkeit frei, zählt nur das.
        for (Faehigkeit f : values()) if (f.werkzeug == art && f.abLevel == level) return "toolarts.neu";
        return switch (level % 3) {
            case 0 -> "toolarts.laenger";
            case 1 -> "toolarts.schneller";
            default -> "toolarts.weiter";
        };
    }
}

/*
 * Runs the mod's self-checks and records every outcome as an Ergebnis instead of stopping at the
 * first failed comparison. alle calls seven check groups in a fixed order, and each appends to one
 * shared list, either through pruefe or by adding an Ergebnis directly. The groups cover the level
 * curve, ability upgrades and timings, block values, tool kinds, instant mining, ability runs with
 * cooldowns, and a save and load round trip of Stufen. laeufe drives one fixed player ID through
 * Laeufe and hands it to vergessenFuerTest on every exit.
 */
package de.briravo.toolarts;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/**
 * Prüft die Zahlen des Modus: die Levelkurve, die Fähigkeiten und
 * Abklingzeiten, welcher Block wieviel wert ist, die Werkzeugarten, den
 * Sofortabbau, die Läufe und das Speichern.
 */
public final class Selbsttest {

    private Selbsttest() {}

    /** Ein einzelner Befund. */
    public record Ergebnis(boolean gut, String name, String bemerkung) {

        @Override
        public String toString() {
            // The OK label is padded to the width of FAIL so names line up; the dash and remark
            // are added only when a remark exists, so a passing check prints just its label and
            // name.
            return (gut ? "OK   " : "FAIL ") + name
                    + (bemerkung.isEmpty() ? "" : " — " + bemerkung);
        }
    }

    /** Hält eine Gleichheitsprüfung fest, ohne abzubrechen. */
    static void pruefe(List<Ergebnis> aus, String name, Object erwartet, Object war) {
        // Objects.equals on boxed values needs matching types: a long result must be compared with
        // a long literal such as 37L, because Long 37 and Integer 37 are not equal and the check
        // would fail; null on both sides counts as equal.
        boolean gut = Objects.equals(erwartet, war);
        aus.add(new Ergebnis(gut, name, gut ? "" : "expected <" + erwartet + ">, got <" + war + ">"));
    }

    /** Alle Befunde, ohne bei einem Fehler abzubrechen. */
    public static List<Ergebnis> alle(MinecraftServer server) {
        // Every group appends to this one list, so results come back in call order, kurve first
        // and speichern last.
        List<Ergebnis> aus = new ArrayList<>();
        kurve(aus);
        faehigkeiten(aus);
        blockwerte(aus);
        werkzeuge(aus);
        abbau(aus);
        laeufe(aus);
        speichern(aus);
        return aus;
    }

    private static void kurve(List<Ergebnis> aus) {
        pruefe(aus, "Level 1 kostet nichts", 0L, Kurve.gesamtFuer(1));
        pruefe(aus, "Null Punkte sind Level 1", 1, Kurve.levelBei(0));
        pruefe(aus, "Level 2 bei 37 Punkten", 37L, Kurve.gesamtFuer(2));
        // These fixed totals pin the curve, and the edge loop below treats gesamtFuer(n) as the
        // points at which level n begins, e.g. 37 for level 2.
        pruefe(aus, "Level 100 bei 200.951 Punkten", 200_951L, Kurve.gesamtFuer(100));

        // Jede Levelkante muss genau sitzen: an der Schwelle das neue Level,
        // einen Punkt darunter noch das alte.
        boolean kantenGut = true;
        String erste = "";
        // Checks all 99 thresholds from level 2 to 100; for n = 2 the threshold is 37, so 37
        // points must give level 2 and 36 points level 1. The loop stops at the first miss and
        // names it in the remark.
        for (int n = 2; n <= 100; n++) {
            long schwelle = Kurve.gesamtFuer(n);
            if (Kurve.levelBei(schwelle) != n || Kurve.levelBei(schwelle - 1) != n - 1) {
                kantenGut = false; erste = "level " + n; break;
            }
        }
        aus.add(new Ergebnis(kantenGut, "Alle 99 Levelkanten exakt", erste));

        // Kein Level darf billiger sein als das davor; das Hoechstlevel
        // kostet nichts mehr und bleibt darum aussen vor.
        boolean steigt = true;
        String knick = "";
        // The condition n + 1 < 100 compares level pairs up to 98 and 99, leaving level 100 out
        // since its cost is expected to be zero.
        for (int n = 2; n + 1 < 100; n++) {
            if (Kurve.levelKostet(n + 1) < Kurve.levelKostet(n)) {
                steigt = false; knick = "level " + n; break;
            }
        }
        aus.add(new Ergebnis(steigt, "Jedes Level kostet mindestens so viel wie das davor", knick));

        pruefe(aus, "Hoechstlevel kostet nichts mehr", 0L, Kurve.levelKostet(100));
        // The float literal 0f matters here, because Objects.equals compares a boxed Float.
        pruefe(aus, "Balken leer bei Levelbeginn", 0f, Kurve.anteil(Kurve.gesamtFuer(10)));
        pruefe(aus, "Balken voll auf Hoechstlevel", 1f, Kurve.anteil(Kurve.gesamtFuer(100)));
        pruefe(aus, "Ueber das Ende hinaus bleibt es 100", 100, Kurve.levelBei(10_000_000));
    }

    private static void faehigkeiten(List<Ergebnis> aus) {
        // Jedes Level bringt eine Verbesserung, und die Arten kommen reihum
        // an die Reihe.
        int laenger = 0, schneller = 0, weiter = 0, leer = 0;
        // Sorts the pickaxe's upgrade text for levels 2 to 100 by suffix; a text ending in none of
        // the three suffixes, such as the new-ability key, is counted nowhere.
        for (int n = 2; n <= 100; n++) {
            String was = Faehigkeit.verbesserung(Werkzeugart.SPITZHACKE, n);
            if (was == null) leer++;
            else if (was.endsWith("laenger")) laenger++;
            else if (was.endsWith("schneller")) schneller++;
            else if (was.endsWith("weiter")) weiter++;
        }
        pruefe(aus, "Kein Aufstieg ohne Verbesserung", 0, leer);
        // With 99 levels, each kind needing at least 30 means at least 90 of them must be one of
        // the three upgrades.
        aus.add(new Ergebnis(laenger >= 30 && schneller >= 30 && weiter >= 30,
                "Verbesserungen reihum verteilt", "laenger " + laenger + ", schneller " + schneller + ", weiter " + weiter));

        // Neue Faehigkeiten gibt es nicht auf jedem Level.
        pruefe(aus, "Schaufel 30: neue Faehigkeit", "toolarts.neu", Faehigkeit.verbesserung(Werkzeugart.SCHAUFEL, 30));
        // Comparing through equals makes this pass whether the axe's result is null or any other
        // text.
        pruefe(aus, "Axt 30: keine neue Faehigkeit", false, "toolarts.neu".equals(Faehigkeit.verbesserung(Werkzeugart.AXT, 30)));
        pruefe(aus, "Spitzhacke 40: neue Faehigkeit", "toolarts.neu", Faehigkeit.verbesserung(Werkzeugart.SPITZHACKE, 40));
        pruefe(aus, "Schwert 40: keine neue Faehigkeit", false, "toolarts.neu".equals(Faehigkeit.verbesserung(Werkzeugart.SCHWERT, 40)));

        pruefe(aus, "Dauer bei Level 1", 100, Faehigkeit.dauer(1));
        // Times are in ticks at 20 per second, as the division in the remark below shows: 6000
        // ticks are 300 seconds, and the floor of 2000 ticks is 100 seconds.
        pruefe(aus, "Abklingzeit bei Level 1: 5 Minuten", 6000, Faehigkeit.abklingzeit(1));
        aus.add(new Ergebnis(Faehigkeit.abklingzeit(100) >= 2000,
                "Abklingzeit faellt nie unter 100 Sekunden", "Level 100: " + Faehigkeit.abklingzeit(100) / 20 + " s"));
        aus.add(new Ergebnis(Faehigkeit.dauer(100) < Faehigkeit.abklingzeit(100),
                "Dauer immer kuerzer als Abklingzeit", ""));

        // List.equals compares elements, so List.of() matches any empty list the method returns.
        pruefe(aus, "Spitzhacke 4: noch nichts", List.of(), Faehigkeit.fuer(Werkzeugart.SPITZHACKE, 4));
        pruefe(aus, "Spitzhacke 5: Aderbrecher", List.of(Faehigkeit.ADERBRECHER), Faehigkeit.fuer(Werkzeugart.SPITZHACKE, 5));
        pruefe(aus, "Spitzhacke 40: beide", List.of(Faehigkeit.ADERBRECHER, Faehigkeit.STEINBRECHER),
                Faehigkeit.fuer(Werkzeugart.SPITZHACKE, 40));
        // allMatch is false as soon as one tool kind has an empty list at level 5.
        pruefe(aus, "Jedes Werkzeug hat ab Level 5 etwas", true,
                Arrays.stream(Werkzeugart.values()).allMatch(a -> !Faehigkeit.fuer(a, 5).isEmpty()));
    }

    private static void blockwerte(List<Ergebnis> aus) {
        // Each block is checked in its default state.
        pruefe(aus, "Stein: 1", 1, Blockwert.fuer(Blocks.STONE.defaultBlockState()));
        pruefe(aus, "Diamanterz: 25", 25, Blockwert.fuer(Blocks.DIAMOND_ORE.defaultBlockState()));
        pruefe(aus, "Tiefenschiefer-Diamant: 25", 25, Blockwert.fuer(Blocks.DEEPSLATE_DIAMOND_ORE.defaultBlockState()));
        pruefe(aus, "Antiker Schutt: 50", 50, Blockwert.fuer(Blocks.ANCIENT_DEBRIS.defaultBlockState()));

        // Was wächst, bringt keine Punkte – sonst wäre die Ernte eine Mine.
        pruefe(aus, "Weizen: 0 (waechst nach)", 0, Blockwert.fuer(Blocks.WHEAT.defaultBlockState()));
        pruefe(aus, "Kuerbis: 0 (Farm)", 0, Blockwert.fuer(Blocks.PUMPKIN.defaultBlockState()));
        pruefe(aus, "Grundgestein: 0", 0, Blockwert.fuer(Blocks.BEDROCK.defaultBlockState()));
        pruefe(aus, "Fackel: 0", 0, Blockwert.fuer(Blocks.TORCH.defaultBlockState()));

        pruefe(aus, "Eichenstamm: 1", 1, Blockwert.fuer(Blocks.OAK_LOG.defaultBlockState()));
    }

    private static void abbau(List<Ergebnis> aus) {
        pruefe(aus, "Ader: Stein ist kein Erz", false, Wirkung.istErz(Blocks.STONE.defaultBlockState()));
        pruefe(aus, "Ader: Diamanterz ist Erz", true, Wirkung.istErz(Blocks.DIAMOND_ORE.defaultBlockState()));
        pruefe(aus, "Ader: Antiker Schutt ist Erz", true, Wirkung.istErz(Blocks.ANCIENT_DEBRIS.defaultBlockState()));
        pruefe(aus, "Ader: Obsidian ist kein Erz", false, Wirkung.istErz(Blocks.OBSIDIAN.defaultBlockState()));

        // Der Test fragt passt() direkt ab.
        ItemStack eisenhacke = new ItemStack(Items.IRON_PICKAXE);
        ItemStack eisenschaufel = new ItemStack(Items.IRON_SHOVEL);

        pruefe(aus, "Sofort: Spitzhacke auf Stein", true, Sofortabbau.passt(eisenhacke, Blocks.STONE.defaultBlockState()));
        // Dirt and the oak log fail at the pickaxe tag check.
        pruefe(aus, "Sofort: Spitzhacke nicht auf Erde", false, Sofortabbau.passt(eisenhacke, Blocks.DIRT.defaultBlockState()));
        pruefe(aus, "Sofort: Spitzhacke nicht auf Holz", false, Sofortabbau.passt(eisenhacke, Blocks.OAK_LOG.defaultBlockState()));
        pruefe(aus, "Sofort: Schaufel auf Erde", true, Sofortabbau.passt(eisenschaufel, Blocks.DIRT.defaultBlockState()));
        // Stone fails the shovel tag; in the next check the wooden pickaxe on diamond ore passes
        // the tag and the value of 25 but must fail on isCorrectToolForDrops.
        pruefe(aus, "Sofort: Schaufel nicht auf Stein", false, Sofortabbau.passt(eisenschaufel, Blocks.STONE.defaultBlockState()));
        // Eine Holzhacke bricht einen Diamanten nicht ab.
        pruefe(aus, "Sofort: Holzhacke bricht Diamant nicht", false, Sofortabbau.passt(new ItemStack(Items.WOODEN_PICKAXE), Blocks.DIAMOND_ORE.defaultBlockState()));
        // An axe returns false before any tag is looked at, since passt accepts only pickaxe and
        // shovel.
        pruefe(aus, "Sofort: Axt gar nicht", false, Sofortabbau.passt(new ItemStack(Items.IRON_AXE), Blocks.OAK_LOG.defaultBlockState()));
    }

    private static void werkzeuge(List<Ergebnis> aus) {
        // Each tool is expected to map to its kind whatever its material, while crossbows, hoes,
        // sticks and the empty stack must give null.
        pruefe(aus, "Holzspitzhacke", Werkzeugart.SPITZHACKE, Werkzeugart.von(new ItemStack(Items.WOODEN_PICKAXE)));
        pruefe(aus, "Netheritspitzhacke", Werkzeugart.SPITZHACKE, Werkzeugart.von(new ItemStack(Items.NETHERITE_PICKAXE)));
        pruefe(aus, "Eisenschaufel", Werkzeugart.SCHAUFEL, Werkzeugart.von(new ItemStack(Items.IRON_SHOVEL)));
        pruefe(aus, "Goldaxt", Werkzeugart.AXT, Werkzeugart.von(new ItemStack(Items.GOLDEN_AXE)));
        pruefe(aus, "Diamantschwert", Werkzeugart.SCHWERT, Werkzeugart.von(new ItemStack(Items.DIAMOND_SWORD)));
        pruefe(aus, "Bogen", Werkzeugart.BOGEN, Werkzeugart.von(new ItemStack(Items.BOW)));
        pruefe(aus, "Armbrust zaehlt nicht", null, Werkzeugart.von(new ItemStack(Items.CROSSBOW)));
        pruefe(aus, "Hacke zaehlt nicht", null, Werkzeugart.von(new ItemStack(Items.IRON_HOE)));
        pruefe(aus, "Stock zaehlt nicht", null, Werkzeugart.von(new ItemStack(Items.STICK)));
        pruefe(aus, "Leere Hand zaehlt nicht", null, Werkzeugart.von(ItemStack.EMPTY));
    }

    private static void laeufe(List<Ergebnis> aus) {
        // Ein Spieler, den es nicht gibt. Aufräumen darf die Abklingzeit
        // nicht löschen, sonst setzt Ausloggen sie zurück.
        UUID niemand = UUID.fromString("00000000-0000-0000-0000-00000000c0de");
        Werkzeugart art = Werkzeugart.SPITZHACKE;
        // All times below are offsets from this fixed tick, so each check sits at a known distance
        // from the start.
        long t = 1_000_000L;

        try {
            pruefe(aus, "Anfangs bereit", 0L, Laeufe.wartezeit(niemand, art, t));
            // The following calls build on the run started here at level 5, so their order
            // matters.
            pruefe(aus, "Start gelingt", true, Laeufe.starten(niemand, art, 5, t));
            pruefe(aus, "Laeuft direkt danach", true, Laeufe.laeuft(niemand, art, t + 1));
            pruefe(aus, "Zweiter Start wird abgewiesen", false, Laeufe.starten(niemand, art, 5, t + 1));

            // At exactly t + dauer(5) the run must be over, so the run's end tick counts as
            // outside it.
            pruefe(aus, "Nach der Dauer vorbei", false, Laeufe.laeuft(niemand, art, t + Faehigkeit.dauer(5)));
            // The cooldown counts from the start tick t: one tick before t + abklingzeit(5) the
            // wait is still positive, and at that tick a new start must succeed.
            pruefe(aus, "Kurz vor Ablauf noch gesperrt", true,
                    Laeufe.wartezeit(niemand, art, t + Faehigkeit.abklingzeit(5) - 1) > 0);

            // Cleaning up at t + 10 falls inside the cooldown, so a positive wait afterwards shows
            // the cooldown survived.
            Laeufe.aufraeumen(niemand, t + 10);
            pruefe(aus, "Ausloggen setzt Abklingzeit nicht zurueck", true,
                    Laeufe.wartezeit(niemand, art, t + 10) > 0);

            long danach = t + Faehigkeit.abklingzeit(5);
            pruefe(aus, "Nach der Abklingzeit wieder bereit", true, Laeufe.starten(niemand, art, 5, danach));

            // Eine andere Werkzeugart läuft unabhängig.
            pruefe(aus, "Andere Werkzeugart unberuehrt", 0L, Laeufe.wartezeit(niemand, Werkzeugart.AXT, t + 1));
        } finally {
            // finally passes the fixed ID to vergessenFuerTest on every exit, also when a check
            // throws.
            Laeufe.vergessenFuerTest(niemand);
        }
    }

    private static void speichern(List<Ergebnis> aus) {
        // Erst hinschreiben, dann lesen – es muss dasselbe wieder herauskommen.
        Stufen probe = new Stufen();
        // Two players with three tool kinds fill both the outer per-player map and the inner
        // per-kind map.
        UUID a = UUID.fromString("00000000-0000-0000-0000-0000000000a1");
        UUID b = UUID.fromString("00000000-0000-0000-0000-0000000000b2");
        probe.setzen(a, Werkzeugart.SPITZHACKE, 12_345);
        probe.setzen(a, Werkzeugart.BOGEN, 7);
        // 200,951 is the level-100 total from kurve, so the largest kept value must survive the
        // round trip.
        probe.setzen(b, Werkzeugart.AXT, 200_951);

        // getOrThrow throws on an encoding or parsing error, which ends alle instead of adding a
        // FAIL.
        JsonElement geschrieben = Stufen.CODEC.encodeStart(JsonOps.INSTANCE, probe).getOrThrow();
        Stufen gelesen = Stufen.CODEC.parse(JsonOps.INSTANCE, geschrieben).getOrThrow();
        pruefe(aus, "Speichern: Spitzhacke", 12345L, gelesen.punkte(a, Werkzeugart.SPITZHACKE));
        pruefe(aus, "Speichern: Bogen", 7L, gelesen.punkte(a, Werkzeugart.BOGEN));
        pruefe(aus, "Speichern: zweiter Spieler", 200951L, gelesen.punkte(b, Werkzeugart.AXT));
        // Only the axe was set for b, so the sword falls back to the 0L default in punkte.
        pruefe(aus, "Speichern: Unbekanntes bleibt null", 0L, gelesen.punkte(b, Werkzeugart.SCHWERT));

        Stufen deckel = new Stufen();
        deckel.setzen(a, Werkzeugart.SCHWERT, 200_950);
        // 200,950 + 1,000 = 201,950, which gutschreiben cuts with Math.min to
        // gesamtFuer(Kurve.HOECHSTES); the test expects that cap to be 200,951.
        deckel.gutschreiben(a, Werkzeugart.SCHWERT, 1000);
        pruefe(aus, "Punkte ueber Level 100 werden gedeckelt", 200951L, deckel.punkte(a, Werkzeugart.SCHWERT));
    }
}

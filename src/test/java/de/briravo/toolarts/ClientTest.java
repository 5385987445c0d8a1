package de.briravo.toolarts;

import static de.briravo.toolarts.Host.zeigt;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Was der Client zeigt: Balken, Übersicht, Vorschläge. */
class ClientTest {

    @TempDir
    Path welt;

    private static final String RAHMEN = "[hud] fill 114 159 92x6 #AA000000";

    /** Beim Betreten kommt der gespeicherte Stand: Level 5 mit 24 von 136 Punkten füllt 16 von 90 Pixeln. */
    @Test
    void balkenZeigtStandVomBetreten() throws Exception {
        Host.spielen("neoforge", welt, "/toolarts set Player spitzhacke 300");
        zeigt(Host.spielen("neoforge", welt, "hold iron_pickaxe", "hud"),
                RAHMEN, "[hud] fill 115 160 16x4 #FF4FD6C8", "[hud] text Pickaxe  5  ·  Ready");
    }

    /** Der Lauf über Pakete an den Client: erst Fähigkeit und Restzeit, dann die Abklingzeit, dann bereit. */
    @ParameterizedTest
    @ValueSource(strings = {"neoforge", "forge", "fabric"})
    void balkenZeigtLaufUndAbklingzeit(String loader) throws Exception {
        zeigt(Host.spielen(loader, welt, "hold iron_pickaxe", "/toolarts set Player spitzhacke 300", "use", "wait 55", "hud",
                "wait 55", "hud", "wait 5780", "hud"),
                RAHMEN, "[hud] fill 115 160 45x4 #FFF2C14E", "[hud] text Vein Miner  3s",
                "[hud] text Pickaxe  5  ·  4:49", "[hud] text Pickaxe  5  ·  Ready");
    }

    /** Die Übersicht: Level, Punkte, Fähigkeiten, Werte, Wartezeit und wer vorn liegt, auch wer nicht da ist. */
    @Test
    void uebersichtZeigtAlleWerkzeuge() throws Exception {
        zeigt(Host.spielen("neoforge", welt, "join Bob", "/toolarts set Bob axt 500", "leave Bob",
                "/toolarts set Player spitzhacke 300", "hold iron_pickaxe", "use", "/toolarts"),
                "[screen Player] Tool Arts", "  20: Pickaxe level 5\n      24 / 136 points to level 6",
                "✔ Vein Miner", "✘ Stone Breaker from level 40", "Runs 5.5 s, ready again after 4:55, reach 18",
                "      Ready again in 4:55", "You lead with this tool", "  22: Axe level 1", "Bob leads at level 6",
                "  24: Bow level 1\n      0 / 37 points to level 2");
    }

    @Test
    void uebersichtSchreibtZahlenDeutschFuerDeutsche() throws Exception {
        zeigt(Host.spielen("neoforge", welt, "join Hans de_de", "/toolarts set Hans spitzhacke 26768", "as Hans /toolarts"),
                "[screen Hans] Tool Arts", "0 / 1.495 points to level 41", "Runs 11,5 s, ready again after 3:49, reach 29");
    }

    @Test
    void truheGibtNichtsHerEigenesInventarSchon() throws Exception {
        zeigt(Host.spielen("neoforge", welt, "hold iron_pickaxe", "/toolarts", "click 20", "click 81"),
                "> click 20\n[cursor Player] nothing", "> click 81\n[cursor Player] iron_pickaxe");
    }

    /** Die Werkzeuge als Vorschlag; wer kein Operator ist, bekommt set und fieldtest nicht vorgeschlagen. */
    @Test
    void vorschlaegeNennenDieWerkzeuge() throws Exception {
        zeigt(Host.spielen("neoforge", welt, "suggest toolarts set Player ", "join Bob", "suggest toolarts s",
                "as Bob suggest toolarts s"), "[suggest] spitzhacke schaufel axt schwert bogen",
                "[suggest] selftest status set selbsttest stand setzen", "[suggest] selftest status selbsttest stand\n");
    }
}

/*
 * Plays scripted input lines through Host.spielen and checks with Host.zeigt that each expected
 * fragment occurs in the captured output. The tests cover points from breaking, level-ups,
 * abilities, cooldowns, saved points and the commands. zeigt checks containment only, so neither
 * the order nor the count of fragments is verified. Runs inside one test share its temporary
 * directory, which the restart and loading tests rely on.
 */
package de.briravo.toolarts;

import static de.briravo.toolarts.Host.zeigt;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Abbauen, Punkte, Läufe und ihre Fähigkeiten, gespielt über den Host. */
class AbbauTest {

    /**
     * JUnit makes a new directory for each test method, so stored points start empty unless the
     * test writes them itself.
     */
    @TempDir
    Path welt;

    private String neoforge(String... zeilen) throws Exception {
        return Host.spielen("neoforge", welt, zeilen);
    }

    @Test
    void abbauBringtPunkteNachBlockwert() throws Exception {
        // Diamond ore gives the pickaxe 25, and dirt and an oak log give 1 each; stone broken with
        // a sword and obsidian broken in creative add nothing, so the pickaxe stays at 25.
        zeigt(neoforge(
                "hold iron_pickaxe", "place 1 64 0 diamond_ore", "break 1 64 0",
                "hold iron_shovel", "place 1 64 0 dirt", "break 1 64 0",
                "hold iron_axe", "place 1 64 0 oak_log", "break 1 64 0",
                "hold iron_sword", "place 1 64 0 stone", "break 1 64 0",
                "gamemode creative", "hold iron_pickaxe", "place 1 64 0 obsidian", "break 1 64 0",
                "/toolarts status"),
                "spitzhacke 1 (25) schaufel 1 (1) axt 1 (1) schwert 1 (0) bogen 1 (0)");
    }

    @Test
    void aufstiegZeigtTitelUndUntertitel() throws Exception {
        // 270 + 25 = 295 passes the level-5 start of 276 that ClientTest implies (300 points is
        // level 5 with 24 over), so this single break must bring the level-up.
        zeigt(neoforge("hold iron_pickaxe", "/toolarts set Player spitzhacke 270",
                "place 1 64 0 diamond_ore", "break 1 64 0"),
                "[title Player] Pickaxe level 5", "[subtitle Player] New ability: Vein Miner",
                "[sound] minecraft:entity.player.levelup", "[particles] minecraft:totem_of_undying x60");
    }

    @Test
    void rechtsklickStartetLaufMitAbklingzeitUeberNeuesBetreten() throws Exception {
        String aus = neoforge("join Bob", "as Bob hold iron_pickaxe", "as Bob use",
                "/toolarts set Bob spitzhacke 300", "as Bob use", "as Bob use",
                "leave Bob", "join Bob", "as Bob hold iron_pickaxe", "wait 20", "as Bob use");
        // With 300 points the use right after the start is refused at 4:55; after leaving,
        // rejoining and 20 ticks the refusal reads 4:54, so the cooldown survives rejoining and
        // keeps running.
        zeigt(aus, "[actionbar Bob] Not yet: the first ability comes at level 5",
                "> as Bob use\n[sound] minecraft:block.beacon.activate",
                "[actionbar Bob] Ready again in 4:55", "[actionbar Bob] Ready again in 4:54");
    }

    @Test
    void aderbrecherNimmtNurAnliegendeErze() throws Exception {
        // 7 61 1 touches the chain only corner to corner yet is already gone, so diagonal
        // neighbours count; 9 60 0 is two blocks off and stays. Points: 300 + 4 × 25 + 1 for the
        // stone = 401.
        zeigt(neoforge("hold iron_pickaxe", "/toolarts set Player spitzhacke 300", "use",
                "place 5 60 0 diamond_ore", "place 6 60 0 diamond_ore", "place 7 61 1 diamond_ore",
                "place 9 60 0 diamond_ore", "place 5 61 0 stone",
                "break 5 60 0", "break 7 61 1", "break 9 60 0", "break 5 61 0", "/toolarts status"),
                "> break 7 61 1\n[break Player] cannot break air", "> break 9 60 0\n[break Player] diamond_ore broken",
                "> break 5 61 0\n[break Player] stone broken", "spitzhacke 5 (401)");
    }

    @Test
    void holzfaellerNimmtStaemmeUndLaub() throws Exception {
        // Breaking the lowest log takes the logs and leaves above it but leaves the dirt below for
        // its own break.
        zeigt(neoforge("hold iron_axe", "/toolarts set Player axt 300", "use",
                "place 0 69 5 dirt", "place 0 70 5 oak_log", "place 0 71 5 oak_log", "place 0 72 5 oak_log",
                "place 1 72 5 oak_leaves", "place 0 73 5 oak_leaves",
                "break 0 70 5", "break 0 72 5", "break 1 72 5", "break 0 73 5", "break 0 69 5"),
                "> break 0 70 5\n[break Player] oak_log broken", "> break 0 72 5\n[break Player] cannot break air",
                "> break 1 72 5\n[break Player] cannot break air", "> break 0 73 5\n[break Player] cannot break air",
                "> break 0 69 5\n[break Player] dirt broken");
    }

    /** Der Steinbrecher ab Level 40: der Client gräbt einen Tick, und der Server lässt es gelten. */
    @ParameterizedTest
    @ValueSource(strings = {"neoforge", "forge", "fabric"})
    void steinbrecherBrichtSteinInEinemTick(String loader) throws Exception {
        // 26768 is the start of level 40, since ClientTest shows 0 of 1495 towards level 41; the
        // same stone then breaks in 1 tick instead of 5.
        zeigt(Host.spielen(loader, welt, "hold netherite_pickaxe", "place 3 64 3 stone", "break 3 64 3",
                "/toolarts set Player spitzhacke 26768", "use", "place 3 64 3 stone", "break 3 64 3"),
                "[break Player] stone broken after 5 ticks", "[break Player] stone broken after 1 ticks");
    }

    /** Standfest ab Schaufel-Level 30: Sand bleibt in der Luft stehen; ohne Lauf fällt er auf den Stein. */
    @ParameterizedTest
    @ValueSource(strings = {"neoforge", "forge", "fabric"})
    void standfestHaeltFallendeBloecke(String loader) throws Exception {
        // Without the run the sand has left 2 64 0 and lies at 2 61 0 on the stone; with 14215
        // shovel points and the run started it is still at 2 64 0.
        zeigt(Host.spielen(loader, welt, "hold iron_shovel", "place 2 60 0 stone",
                "drop 2 64 0 sand", "wait 1", "break 2 64 0", "break 2 61 0",
                "/toolarts set Player schaufel 14215", "use", "drop 2 64 0 sand", "wait 1", "break 2 64 0"),
                "> break 2 64 0\n[break Player] cannot break air", "> break 2 61 0\n[break Player] sand broken",
                "> break 2 64 0\n[break Player] sand broken");
    }

    @ParameterizedTest
    @ValueSource(strings = {"neoforge", "forge", "fabric"})
    void praxistestLaedtUndBestehtDann(String loader) throws Exception {
        // The first call only starts loading the test area; the second call, one tick later, runs
        // the checks.
        String aus = Host.spielen(loader, welt, "/toolarts fieldtest", "wait 1", "/toolarts fieldtest");
        zeigt(aus, "Test area is loading", "[chat Player] 20 of 20 field checks passed.");
        // Fails on any failing check line, even one the listed fragments would not reveal.
        assertFalse(aus.contains("FAIL"), aus);
    }

    @Test
    void punkteUeberstehenNeustart() throws Exception {
        // The second run on the same directory must read the 500 points back as level 6.
        neoforge("/toolarts set Player axt 500", "quit");
        zeigt(neoforge("/toolarts status"), "axt 6 (500)");
    }

    /** Gespeichertes mit unbekannter Werkzeugart wird übersprungen, fehlende Punkte zählen 0. */
    @Test
    void ladenUeberspringtUnbekanntes() throws Exception {
        Path datei = Files.createDirectories(welt.resolve("data/toolarts")).resolve("stufen.json");
        // Offline-mode id of the player named Player, so the entries belong to the player the
        // script plays as.
        String spieler = "\"spieler\":\"" + UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)) + "\"";
        // The bad first entry must not stop the bow entry after it from loading at level 2.
        Files.writeString(datei, "{\"eintraege\":[{" + spieler + ",\"werkzeug\":\"hammer\",\"punkte\":99},{"
                + spieler + ",\"werkzeug\":\"axt\"},{" + spieler + ",\"werkzeug\":\"bogen\",\"punkte\":40}]}");
        zeigt(neoforge("/toolarts status"), "[chat Player] Player: spitzhacke 1 (0) schaufel 1 (0) axt 1 (0) schwert 1 (0) bogen 2 (40)");
    }

    @Test
    void befehleStatusUndSetzen() throws Exception {
        // Bob's refused set reads as an unknown command; setzen and stand act like set and status,
        // and Bob's status lists both players.
        zeigt(neoforge("join Bob", "as Bob /toolarts set Player spitzhacke 5", "/toolarts set Player hammer 5",
                "/toolarts setzen Bob bogen 40", "as Bob /toolarts stand"),
                "[chat Bob] Unknown or incomplete command: toolarts set Player spitzhacke 5",
                "[chat Player] Unknown tool: hammer", "[chat Player] Bob: bogen -> level 2 (40 points)",
                "[chat Bob] Player: spitzhacke 1 (0)", "Bob: spitzhacke 1 (0) schaufel 1 (0) axt 1 (0) schwert 1 (0) bogen 2 (40)");
    }
}

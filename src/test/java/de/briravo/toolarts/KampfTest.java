/*
 * Plays combat scripts through Host and checks the hit, shot and status lines for kill points, the
 * sword's doubled damage during its run and the bow's triple shot.
 */
package de.briravo.toolarts;

import static de.briravo.toolarts.Host.zeigt;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Kämpfe, gespielt über den Host. */
class KampfTest {

    @TempDir
    Path welt;

    /** Schwert und Axt am Schwein (1) und Zombie (10), der Bogen im Dreifachschuss; kreativ zählt nichts. */
    @ParameterizedTest
    @ValueSource(strings = {"neoforge", "forge", "fabric"})
    void toetenBringtPunkte(String loader) throws Exception {
        // Sword 1 + 10 = 11 from the pig and the zombie, axe 1, bow 300 + 1 for the pig; the
        // zombie attacked in creative leaves the sword at 11.
        zeigt(Host.spielen(loader, welt, "hold iron_sword", "attack pig", "attack zombie", "hold iron_axe", "attack pig",
                "/toolarts set Player bogen 300", "hold bow", "use", "shoot pig",
                "gamemode creative", "hold iron_sword", "attack zombie", "/toolarts status"),
                "[hit Player] pig 4.0 damage, dead", "axt 1 (1) schwert 1 (11) bogen 5 (301)");
    }

    /** Wucht verdoppelt während des Laufs den Schaden des Schwerts. */
    @ParameterizedTest
    @ValueSource(strings = {"neoforge", "forge", "fabric"})
    void wuchtVerdoppelt(String loader) throws Exception {
        // 6.0 damage leaves 14.0 and 12.0 leaves 8.0, so each attack meets a zombie at full 20
        // health.
        zeigt(Host.spielen(loader, welt, "hold iron_sword", "attack zombie",
                "/toolarts set Player schwert 300", "use", "attack zombie"),
                "[hit Player] zombie 6.0 damage, 14.0 health left", "[hit Player] zombie 12.0 damage, 8.0 health left");
    }

    @Test
    void dreifachschussGibtDreiPfeile() throws Exception {
        zeigt(Host.spielen("neoforge", welt, "hold bow", "shoot zombie", "/toolarts set Player bogen 300", "use", "shoot zombie"),
                "[shoot Player] 1 arrows", "[shoot Player] 3 arrows");
    }
}

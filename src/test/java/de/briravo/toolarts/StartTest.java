/*
 * Checks startup under each loader: the ready line and a status reply, and under fabric that both
 * entry points ran and both mixins hit their targets. It also checks that on a dedicated server
 * the commands and counting work while no hud output appears.
 */
package de.briravo.toolarts;

import static de.briravo.toolarts.Host.zeigt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.spongepowered.asm.mixin.Mixins;

class StartTest {

    @TempDir
    Path welt;

    @ParameterizedTest
    @ValueSource(strings = {"neoforge", "forge", "fabric"})
    void startetMitBefehlen(String loader) throws Exception {
        String aus = Host.spielen(loader, welt, "/toolarts status");
        // The status line is matched only up to the axe; the sword and the bow are not checked.
        zeigt(aus, "Tool Arts ready.", "[chat Player] Player: spitzhacke 1 (0) schaufel 1 (0) axt 1 (0)");
    }

    /** Unter Fabric: beide Einstiege gerufen (der des Clients zeichnet den Balken), beide Mixins angewandt. */
    @Test
    void fabricRuftEinstiegeUndWendetMixinsAn() throws Exception {
        zeigt(Host.spielen("fabric", welt, "hold iron_pickaxe", "hud"), "Tool Arts ready.", "[hud] text Pickaxe  1");
        // Targets are compared in slash-separated internal form.
        assertEquals(List.of("net/minecraft/world/entity/player/Player"), ziele("SpielerMixin"));
        assertEquals(List.of("net/minecraft/world/entity/LivingEntity"), ziele("LebewesenMixin"));
    }

    private static List<String> ziele(String mixin) {
        // Looks mixins up by full class name; if none was applied, the list is empty and the
        // assertion fails.
        return Mixins.getMixinsForClass("de.briravo.toolarts.fabric.mixin." + mixin).stream()
                .flatMap(angewandt -> angewandt.getTargetClasses().stream()).toList();
    }

    /** Ohne Client: die Befehle und das Zählen gehen, Pakete gehen ins Leere, eine Anzeige gibt es nicht. */
    @ParameterizedTest
    @ValueSource(strings = {"neoforge", "forge", "fabric"})
    void dedizierterServer(String loader) throws Exception {
        // Uses Host.starten directly so --dedicated can be passed; the hud line must be answered
        // with no client.
        String aus = Host.starten(List.of("--loader", loader, "--dedicated", "--gameDir", welt.toString()),
                "hold iron_pickaxe", "place 1 64 0 diamond_ore", "break 1 64 0", "/toolarts status", "hud");
        zeigt(aus, "Tool Arts ready.", "[break Player] diamond_ore broken", "spitzhacke 1 (25)", "no client");
        assertFalse(aus.contains("[hud]"), aus);
    }
}

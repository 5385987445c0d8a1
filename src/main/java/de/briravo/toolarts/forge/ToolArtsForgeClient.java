/*
 * Client-side setup, called only on a physical client. It adds a HUD layer drawn by
 * `ClientAnzeige`, adds a break-speed listener, and forwards both packet types to `ClientAnzeige`.
 */
package de.briravo.toolarts.forge;

import de.briravo.toolarts.ClientAnzeige;
import de.briravo.toolarts.Netz;
import de.briravo.toolarts.ToolArts;

import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Clientseitige Anzeige und Abbau-Vorschau: eine Überlagerungsschicht für den Balken und das
 * angepasste Abbautempo.
 */
final class ToolArtsForgeClient {

    private ToolArtsForgeClient() {}

    static void einrichten() {
        // The layer sits after the post-sleep stack and below the hotbar message, and the frame
        // timing argument is ignored.
        AddGuiOverlayLayersEvent.BUS.addListener(e -> e.getLayeredDraw().addBelow(
                ForgeLayeredDraw.POST_SLEEP_STACK,
                Identifier.fromNamespaceAndPath(ToolArts.MODID, "balken"),
                ForgeLayeredDraw.HOTBAR_MESSAGE,
                (zeichner, zeit) -> ClientAnzeige.zeichnen(zeichner)));
        // This listener reads the speed already set by any earlier listener, including the common
        // one, so the adjustments chain in registration order.
        PlayerEvent.BreakSpeed.BUS.addListener(e ->
                e.setNewSpeed(ClientAnzeige.tempo(e.getEntity(), e.getState(), e.getNewSpeed())));
    }

    /**
     * The channel handlers choose this overload by the static packet type, and call it on the main
     * thread.
     */
    static void uebernehmen(Netz.Stand paket) {
        ClientAnzeige.uebernehmen(paket);
    }

    static void uebernehmen(Netz.Lauf paket) {
        ClientAnzeige.uebernehmen(paket);
    }
}

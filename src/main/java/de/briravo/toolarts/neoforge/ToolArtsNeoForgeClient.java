/*
 * Holds the client-only hooks. einrichten tells ClientAnzeige where its line sits above the hotbar
 * HUD, draws it just before the vanilla overlay-message layer, and lets ClientAnzeige adjust break
 * speed on the client. pakete registers both server payloads with handlers that hand them to
 * ClientAnzeige.uebernehmen. It is reached only from the client branches in ToolArtsNeoForge.
 */
package de.briravo.toolarts.neoforge;

import de.briravo.toolarts.ClientAnzeige;
import de.briravo.toolarts.Netz;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Hud;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Alles, was auf einem dedizierten Server nicht geladen werden darf. */
final class ToolArtsNeoForgeClient {

    /**
     * Private so the holder of static hooks is never instantiated.
     */
    private ToolArtsNeoForgeClient() {}

    static void einrichten() {
        ClientAnzeige.AKTIONSLEISTE = zeichner -> {
            Hud hud = Minecraft.getInstance().gui.hud;
            // The result stays at least 68 above the bottom and 9 above the taller HUD stack. With
            // a gui height of 240 and stacks of 39 and 49, 49+9=58 loses to 68, giving 172.
            return zeichner.guiHeight() - Math.max(Math.max(hud.leftHeight, hud.rightHeight) + 9, 68);
        };
        NeoForge.EVENT_BUS.addListener((RenderGuiLayerEvent.Pre e) -> {
            if (VanillaGuiLayers.OVERLAY_MESSAGE.equals(e.getName())) {
                ClientAnzeige.zeichnen(e.getGuiGraphics());
            }
        });
        // Independent of the Sofortabbau listener: the client passes the current speed through
        // ClientAnzeige.tempo.
        NeoForge.EVENT_BUS.addListener((PlayerEvent.BreakSpeed e) -> {
            e.setNewSpeed(ClientAnzeige.tempo(e.getEntity(), e.getState(), e.getNewSpeed()));
        });
    }

    static void pakete(PayloadRegistrar registrar) {
        registrar.playToClient(Netz.Stand.TYP, Netz.Stand.CODEC,
                (paket, kontext) -> ClientAnzeige.uebernehmen(paket));
        registrar.playToClient(Netz.Lauf.TYP, Netz.Lauf.CODEC,
                (paket, kontext) -> ClientAnzeige.uebernehmen(paket));
    }
}

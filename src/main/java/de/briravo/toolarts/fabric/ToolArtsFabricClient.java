/*
 * Client-side counterpart of the Fabric entry point. It routes both payload types to
 * ClientAnzeige.uebernehmen and draws the bar as a HUD element. It also swaps
 * ToolArtsFabric.CLIENT_TEMPO for ClientAnzeige::tempo, so SpielerMixin uses client state when it
 * computes mining speed on the client.
 */
package de.briravo.toolarts.fabric;

import de.briravo.toolarts.ClientAnzeige;
import de.briravo.toolarts.Netz;
import de.briravo.toolarts.ToolArts;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.resources.Identifier;

/**
 * Client-Einstieg: empfaengt Stand und Lauf, zeichnet den Balken
 * und setzt das Client-Tempo.
 */
public class ToolArtsFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(Netz.Stand.TYP,
                (paket, kontext) -> ClientAnzeige.uebernehmen(paket));
        ClientPlayNetworking.registerGlobalReceiver(Netz.Lauf.TYP,
                (paket, kontext) -> ClientAnzeige.uebernehmen(paket));
        // The element id is MODID:balken; because it is attached before OVERLAY_MESSAGE, the bar
        // is drawn ahead of the action-bar text.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.OVERLAY_MESSAGE,
                Identifier.fromNamespaceAndPath(ToolArts.MODID, "balken"),
                (zeichner, zeit) -> ClientAnzeige.zeichnen(zeichner));
        // Replaces the identity default set in ToolArtsFabric.
        ToolArtsFabric.CLIENT_TEMPO = ClientAnzeige::tempo;
    }
}

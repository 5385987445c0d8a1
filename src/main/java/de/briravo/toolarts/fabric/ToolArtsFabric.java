/*
 * Connects the platform-neutral core to Fabric on the server side. It fills the core's send and
 * fake-player hooks, registers the two clientbound payload types, and forwards block breaks,
 * joins, disconnects, item use, entity loads, deaths and command registration to core handlers.
 * After all of that it calls ToolArts.start(). CLIENT_TEMPO is a shared static hook that the
 * client entry point replaces and SpielerMixin reads; by default it returns the speed unchanged.
 */
package de.briravo.toolarts.fabric;

import de.briravo.toolarts.Ausloeser;
import de.briravo.toolarts.Befehle;
import de.briravo.toolarts.Kampfwirkung;
import de.briravo.toolarts.Kampfzaehler;
import de.briravo.toolarts.Netz;
import de.briravo.toolarts.Plattform;
import de.briravo.toolarts.Standfest;
import de.briravo.toolarts.ToolArts;
import de.briravo.toolarts.Zaehler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.FakePlayer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Fabric-Einstieg: meldet Pakete, Ereignisse und Befehle beim Kern an.
 */
public class ToolArtsFabric implements ModInitializer {

    /** Abbautempo auf dem Client; ohne Client-Teil bleibt es unveraendert. */
    public static Tempo CLIENT_TEMPO = (spieler, zustand, tempo) -> tempo;

    @Override
    public void onInitialize() {
        // Assigned first, so the core's Plattform hooks are set before any handler registered
        // below or ToolArts.start() can use them.
        Plattform.senden = ServerPlayNetworking::send;
        Plattform.pruefer = FakePlayer::get;
        // Both payload types must be registered for clientbound play before Stand or Lauf is sent;
        // the client receivers use the same TYP keys.
        PayloadTypeRegistry.clientboundPlay().register(
                Netz.Stand.TYP, Netz.Stand.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(
                Netz.Lauf.TYP, Netz.Lauf.CODEC);

        // Returning true never cancels the break, so the counter only observes the block before it
        // is removed.
        PlayerBlockBreakEvents.BEFORE.register((welt, spieler, stelle, zustand, daten) -> {
            Zaehler.abgebaut(welt, stelle, zustand, spieler);
            return true;
        });
        ServerPlayConnectionEvents.JOIN.register(
                (verbindung, sender, server) ->
                        Zaehler.beigetreten(verbindung.getPlayer()));
        ServerPlayConnectionEvents.DISCONNECT.register(
                (verbindung, server) ->
                        Ausloeser.gegangen(verbindung.getPlayer()));
        // PASS leaves vanilla item use and other handlers untouched; the trigger only reacts to
        // the right click.
        UseItemCallback.EVENT.register((spieler, welt, hand) -> {
            Ausloeser.rechtsklick(spieler, spieler.getItemInHand(hand));
            return InteractionResult.PASS;
        });
        // The arrow effect is applied first, then Standfest decides whether the freshly loaded
        // entity is discarded at once.
        ServerEntityEvents.ENTITY_LOAD.register((wesen, welt) -> {
            Kampfwirkung.pfeil(wesen, welt);
            if (Standfest.faellt(wesen, welt)) {
                wesen.discard();
            }
        });
        ServerLivingEntityEvents.AFTER_DEATH.register(Kampfzaehler::gestorben);
        CommandRegistrationCallback.EVENT.register(
                (verteiler, kontext, umgebung) -> Befehle.eintragen(verteiler));

        // Runs last, after every hook, payload type and event handler above is in place.
        ToolArts.start();
    }

    /** Passt das Abbautempo eines Spielers fuer einen Blockzustand an. */
    public interface Tempo {
        /**
         * Receives the vanilla speed as tempo and returns the speed to use; returning the input
         * unchanged means no adjustment.
         */
        float tempo(Player spieler, BlockState blockZustand, float tempo);
    }
}

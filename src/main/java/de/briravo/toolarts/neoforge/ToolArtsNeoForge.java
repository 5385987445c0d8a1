/*
 * Connects the platform-independent mod logic to NeoForge. The constructor first fills the
 * Plattform hooks for sending payloads and for getting fake players. It then registers payload
 * types on the mod bus and forwards game-bus events to the shared handler classes. Client-only
 * setup goes through ToolArtsNeoForgeClient, and only on the client distribution. ToolArts.start
 * runs last, after all hooks and listeners are in place.
 */
package de.briravo.toolarts.neoforge;

import de.briravo.toolarts.Ausloeser;
import de.briravo.toolarts.Befehle;
import de.briravo.toolarts.Kampfwirkung;
import de.briravo.toolarts.Kampfzaehler;
import de.briravo.toolarts.Netz;
import de.briravo.toolarts.Plattform;
import de.briravo.toolarts.Sofortabbau;
import de.briravo.toolarts.Standfest;
import de.briravo.toolarts.ToolArts;
import de.briravo.toolarts.Zaehler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod(ToolArts.MODID)
public class ToolArtsNeoForge {

    public ToolArtsNeoForge(IEventBus bus) {
        // Each payload goes to the one given player, not broadcast.
        Plattform.senden = (spieler, nutzlast) -> PacketDistributor.sendToPlayer(spieler, nutzlast);
        // Plattform.pruefer is backed by NeoForge's fake player factory through a method
        // reference.
        Plattform.pruefer = FakePlayerFactory::get;

        // RegisterPayloadHandlersEvent fires on the mod bus, so it is added here rather than to
        // NeoForge.EVENT_BUS below.
        bus.addListener(ToolArtsNeoForge::pakete);

        IEventBus spiel = NeoForge.EVENT_BUS;
        spiel.addListener((BreakBlockEvent e) -> {
            // Cancelled breaks are not counted. The cast is needed because the event exposes the
            // level only as a LevelAccessor.
            if (!e.isCanceled()) Zaehler.abgebaut((Level) e.getLevel(), e.getPos(), e.getState(), e.getPlayer());
        });
        spiel.addListener((PlayerEvent.PlayerLoggedInEvent e) -> {
            // Only server-side players are passed on, since beigetreten expects a ServerPlayer.
            if (e.getEntity() instanceof ServerPlayer spieler) Zaehler.beigetreten(spieler);
        });
        spiel.addListener((PlayerEvent.PlayerLoggedOutEvent e) -> Ausloeser.gegangen(e.getEntity()));
        spiel.addListener((PlayerInteractEvent.RightClickItem e) -> Ausloeser.rechtsklick(e.getEntity(), e.getItemStack()));
        spiel.addListener((PlayerEvent.BreakSpeed e) -> {
            // The current new speed is passed in, so changes made by earlier listeners flow into
            // Sofortabbau's result.
            e.setNewSpeed(Sofortabbau.tempo(e.getEntity(), e.getState(), e.getNewSpeed()));
        });
        spiel.addListener((LivingIncomingDamageEvent e) -> {
            e.setAmount(Kampfwirkung.schaden(e.getEntity(), e.getSource(), e.getAmount()));
        });
        spiel.addListener((EntityJoinLevelEvent e) -> {
            Kampfwirkung.pfeil(e.getEntity(), e.getLevel());
            // pfeil runs for every joining entity first. Cancelling then keeps the entity out of
            // the level whenever Standfest.faellt returns true.
            if (Standfest.faellt(e.getEntity(), e.getLevel())) e.setCanceled(true);
        });
        spiel.addListener((LivingDeathEvent e) ->
                Kampfzaehler.gestorben(e.getEntity(), e.getSource()));
        spiel.addListener((RegisterCommandsEvent e) -> Befehle.eintragen(e.getDispatcher()));

        // Auf dem dedizierten Server gibt es Minecraft.getInstance() nicht –
        // diese Klasse darf dort gar nicht geladen werden
        if (FMLEnvironment.getDist().isClient()) ToolArtsNeoForgeClient.einrichten();

        ToolArts.start();
    }

    private static void pakete(RegisterPayloadHandlersEvent e) {
        // Protokollversion der Pakete
        PayloadRegistrar registrar = e.registrar(Netz.FASSUNG);
        // A client registers both payloads with handlers. A dedicated server only declares type
        // and codec, because it sends these payloads but never receives them.
        if (FMLEnvironment.getDist().isClient()) {
            ToolArtsNeoForgeClient.pakete(registrar);
        } else {
            registrar.playToClient(Netz.Stand.TYP, Netz.Stand.CODEC);
            registrar.playToClient(Netz.Lauf.TYP, Netz.Lauf.CODEC);
        }
    }
}

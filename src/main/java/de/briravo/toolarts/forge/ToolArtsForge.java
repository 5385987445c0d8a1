/*
 * Wires the shared game logic into Forge. A static clientbound play channel carries two payload
 * types, `Netz.Stand` and `Netz.Lauf`, and hands each received packet to `ToolArtsForgeClient`.
 * The constructor first fills the `Plattform` hooks and then registers listeners that pass each
 * Forge event to a shared handler. It sets up the client side only on a physical client and calls
 * `ToolArts.start()` last, once every hook is in place.
 */
package de.briravo.toolarts.forge;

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

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.Channel;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;

/**
 * Paketkanal und Ereignisse werden über Forge eingerichtet, die Spiellogik bleibt im
 * gemeinsamen Code.
 */
@Mod(ToolArts.MODID)
public final class ToolArtsForge {

    /**
     * The channel is built when the class loads. `Netz.FASSUNG` is parsed as an integer protocol
     * version, so a non-numeric value throws during class initialisation.
     */
    static final Channel<CustomPacketPayload> KANAL = ChannelBuilder
            .named(Identifier.fromNamespaceAndPath(ToolArts.MODID, "netz"))
            .networkProtocolVersion(Integer.parseInt(Netz.FASSUNG))
            .payloadChannel()
            .play()
            .clientbound()
            .add(Netz.Stand.TYP, Netz.Stand.CODEC, (paket, kontext) -> {
                // `enqueueWork` moves the client update off the network thread onto the main
                // thread, and `setPacketHandled` marks the packet as consumed.
                kontext.enqueueWork(() -> ToolArtsForgeClient.uebernehmen(paket));
                kontext.setPacketHandled(true);
            })
            .add(Netz.Lauf.TYP, Netz.Lauf.CODEC, (paket, kontext) -> {
                kontext.enqueueWork(() -> ToolArtsForgeClient.uebernehmen(paket));
                kontext.setPacketHandled(true);
            })
            .build();

    public ToolArtsForge() {
        // A player whose connection is null is skipped rather than sent to.
        Plattform.senden = (spieler, paket) -> {
            if (spieler.connection != null) {
                KANAL.send(paket, PacketDistributor.PLAYER.with(spieler));
            }
        };
        // Each call builds a new `ServerPlayer` from the level's server and the given profile,
        // with default client information, and overrides `isClientAuthoritative` to return false.
        Plattform.pruefer = (welt, profil) -> new ServerPlayer(welt.getServer(), welt, profil, ClientInformation.createDefault()) {
            @Override
            public boolean isClientAuthoritative() {
                return false;
            }
        };

        // The cast assumes the event's level is always a `Level`.
        BlockEvent.BreakEvent.BUS.addListener(e -> Zaehler.abgebaut((Level) e.getLevel(), e.getPos(), e.getState(), e.getPlayer()));
        PlayerEvent.PlayerLoggedInEvent.BUS.addListener(e -> {
            if (e.getEntity() instanceof ServerPlayer spieler) Zaehler.beigetreten(spieler);
        });
        PlayerEvent.PlayerLoggedOutEvent.BUS.addListener(e -> Ausloeser.gegangen(e.getEntity()));
        PlayerInteractEvent.RightClickItem.BUS.addListener(e -> Ausloeser.rechtsklick(e.getEntity(), e.getItemStack()));
        // This speed adjustment applies to every event. On a physical client, a second listener
        // from `ToolArtsForgeClient` also rewrites the speed.
        PlayerEvent.BreakSpeed.BUS.addListener(e ->
                e.setNewSpeed(Sofortabbau.tempo(e.getEntity(), e.getState(), e.getNewSpeed())));
        LivingHurtEvent.BUS.addListener(e ->
                e.setAmount(Kampfwirkung.schaden(e.getEntity(), e.getSource(), e.getAmount())));
        // Rückgabewert true bricht den Eintritt ab
        EntityJoinLevelEvent.BUS.addListener(e -> {
            // The arrow handler runs first, and only the `Standfest` result decides the return
            // value.
            Kampfwirkung.pfeil(e.getEntity(), e.getLevel());
            return Standfest.faellt(e.getEntity(), e.getLevel());
        });
        LivingDeathEvent.BUS.addListener(e -> Kampfzaehler.gestorben(e.getEntity(), e.getSource()));
        RegisterCommandsEvent.BUS.addListener(e -> Befehle.eintragen(e.getDispatcher()));

        // Client-only listeners are registered solely on a physical client, so a dedicated server
        // never loads the client classes.
        if (FMLEnvironment.dist == Dist.CLIENT) ToolArtsForgeClient.einrichten();
        ToolArts.start();
    }
}

// NeoForge stand-in: the loader's part of starting the mod, and the game's events posted on NeoForge's bus.
package net.neoforged.fml.loading;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Lader;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class NeoStarter implements Lader {
    private final IEventBus spiel = NeoForge.EVENT_BUS;

    /** Baut die @Mod-Klasse aus neoforge.mods.toml mit ihrem Mod-Bus und lässt sie ihre Pakete melden. */
    public NeoStarter(boolean client) throws Exception {
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        IEventBus modBus = BusBuilder.builder().build();
        // NeoForge also accepts mod constructors that take the mod container or the dist, in any
        // order, but here only one taking a single IEventBus is looked up, so any other gives
        // NoSuchMethodException.
        Lader.modKlasse("META-INF/neoforge.mods.toml", Mod.class).getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    public boolean abbauen(ServerPlayer spieler, BlockPos stelle, BlockState zustand) {
        return !spiel.post(new BreakBlockEvent(spieler.level(), stelle, zustand, spieler)).isCanceled();
    }

    public float tempo(Player spieler, BlockState zustand, float tempo) {
        return spiel.post(new PlayerEvent.BreakSpeed(spieler, zustand, tempo)).getNewSpeed();
    }

    public float schaden(LivingEntity opfer, DamageSource quelle, float menge) {
        LivingIncomingDamageEvent schaden = spiel.post(new LivingIncomingDamageEvent(opfer, quelle, menge));
        return schaden.isCanceled() ? 0 : schaden.getAmount();
    }

    public boolean betritt(Entity wesen, Level welt) {
        return !spiel.post(new EntityJoinLevelEvent(wesen, welt)).isCanceled();
    }

    public void gestorben(LivingEntity opfer, DamageSource quelle) {
        spiel.post(new LivingDeathEvent(opfer, quelle));
    }

    public void benutzt(Player spieler, InteractionHand hand) {
        spiel.post(new PlayerInteractEvent.RightClickItem(spieler, hand));
    }

    public void angemeldet(ServerPlayer spieler) {
        spiel.post(new PlayerEvent.PlayerLoggedInEvent(spieler));
    }

    public void abgemeldet(ServerPlayer spieler) {
        spiel.post(new PlayerEvent.PlayerLoggedOutEvent(spieler));
    }

    public void befehle(CommandDispatcher<CommandSourceStack> verteiler) {
        spiel.post(new RegisterCommandsEvent(verteiler));
    }

    public void hud(GuiGraphicsExtractor zeichner, Identifier schicht) {
        // NeoForge also posts a Post event after the layer is drawn, but only Pre is posted here.
        spiel.post(new RenderGuiLayerEvent.Pre(schicht, zeichner));
    }
}

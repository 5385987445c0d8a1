// Forge stand-in: the loader's part of starting the mod, and the game's events posted on each event's bus.
package net.minecraftforge.fml.loading;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Lader;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.common.Mod;

public final class ForgeStarter implements Lader {
    /** Baut die @Mod-Klasse aus mods.toml ohne Argumente; auf dem Client melden die Mods dann ihre HUD-Schichten. */
    public ForgeStarter(boolean client) throws Exception {
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Lader.modKlasse("META-INF/mods.toml", Mod.class).getConstructor().newInstance();
        if (client) AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent(new ForgeLayeredDraw(Minecraft.getInstance().gui)));
    }

    public boolean abbauen(ServerPlayer spieler, BlockPos stelle, BlockState zustand) {
        BlockEvent.BreakEvent.BUS.post(new BlockEvent.BreakEvent(spieler.level(), stelle, zustand, spieler));
        // A break is never refused here, while in Forge a cancelled break event leaves the block
        // in place.
        return true;
    }

    public float tempo(Player spieler, BlockState zustand, float tempo) {
        return PlayerEvent.BreakSpeed.BUS.post(new PlayerEvent.BreakSpeed(spieler, zustand, tempo)).getNewSpeed();
    }

    public float schaden(LivingEntity opfer, DamageSource quelle, float menge) {
        return LivingHurtEvent.BUS.post(new LivingHurtEvent(opfer, quelle, menge)).getAmount();
    }

    public boolean betritt(Entity wesen, Level welt) {
        return !EntityJoinLevelEvent.BUS.post(new EntityJoinLevelEvent(wesen, welt));
    }

    public void gestorben(LivingEntity opfer, DamageSource quelle) {
        LivingDeathEvent.BUS.post(new LivingDeathEvent(opfer, quelle));
    }

    public void benutzt(Player spieler, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem.BUS.post(new PlayerInteractEvent.RightClickItem(spieler, hand));
    }

    public void angemeldet(ServerPlayer spieler) {
        PlayerEvent.PlayerLoggedInEvent.BUS.post(new PlayerEvent.PlayerLoggedInEvent(spieler));
    }

    public void abgemeldet(ServerPlayer spieler) {
        PlayerEvent.PlayerLoggedOutEvent.BUS.post(new PlayerEvent.PlayerLoggedOutEvent(spieler));
    }

    public void befehle(CommandDispatcher<CommandSourceStack> verteiler) {
        RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(verteiler));
    }
}

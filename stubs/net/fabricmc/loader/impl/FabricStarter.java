// Fabric Loader stand-in: calls the mod's entrypoints from fabric.mod.json and fires the Fabric API's events for the game.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.Lader;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class FabricStarter implements Lader {
    private final boolean client;

    /** Ruft die main-Einstiege und, auf dem Client, die client-Einstiege auf. */
    public FabricStarter(boolean client) throws Exception {
        this.client = client;
        JsonObject einstiege;
        try (Reader leser = new InputStreamReader(FabricStarter.class.getClassLoader()
                .getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            einstiege = JsonParser.parseReader(leser).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Only plain class names with a public no-argument constructor work here, while Fabric
        // also takes adapter objects and field or method references.
        for (JsonElement name : einstiege.getAsJsonArray("main")) ((ModInitializer) neu(name)).onInitialize();
        // Server entrypoints are never called, unlike Fabric on a dedicated server.
        if (client) {
            for (JsonElement name : einstiege.getAsJsonArray("client")) ((ClientModInitializer) neu(name)).onInitializeClient();
        }
    }

    private static Object neu(JsonElement name) throws Exception {
        return Class.forName(name.getAsString(), true, FabricStarter.class.getClassLoader()).getConstructor().newInstance();
    }

    public boolean abbauen(ServerPlayer spieler, BlockPos stelle, BlockState zustand) {
        return PlayerBlockBreakEvents.BEFORE.lauscher().stream()
                .allMatch(l -> l.beforeBlockBreak(spieler.level(), spieler, stelle, zustand, null));
    }

    public void geladen(Entity wesen, Level welt) {
        if (welt instanceof ServerLevel server) ServerEntityEvents.ENTITY_LOAD.lauscher().forEach(l -> l.onLoad(wesen, server));
    }

    public void gestorben(LivingEntity opfer, DamageSource quelle) {
        ServerLivingEntityEvents.AFTER_DEATH.lauscher().forEach(l -> l.afterDeath(opfer, quelle));
    }

    public void benutzt(Player spieler, InteractionHand hand) {
        // The results are ignored, while Fabric stops at the first result other than PASS and uses
        // it.
        UseItemCallback.EVENT.lauscher().forEach(l -> l.interact(spieler, spieler.level(), hand));
    }

    public void angemeldet(ServerPlayer spieler) {
        ServerPlayConnectionEvents.JOIN.lauscher().forEach(l -> l.onPlayReady(spieler.connection, null, spieler.level().getServer()));
    }

    public void abgemeldet(ServerPlayer spieler) {
        ServerPlayConnectionEvents.DISCONNECT.lauscher().forEach(l -> l.onPlayDisconnect(spieler.connection, spieler.level().getServer()));
    }

    public void befehle(CommandDispatcher<CommandSourceStack> verteiler) {
        CommandRegistrationCallback.EVENT.lauscher().forEach(l -> l.register(verteiler, new RegistryAccess(), !client));
    }
}

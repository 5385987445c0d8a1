// Stand-in for NeoForge's FakePlayerFactory: one player without a connection per profile.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class FakePlayerFactory {
    private FakePlayerFactory() {}

    private static final Map<GameProfile, ServerPlayer> SPIELER = new HashMap<>();

    public static ServerPlayer get(ServerLevel welt, GameProfile profil) {
        // NeoForge caches fake players per level and profile, but this one caches per profile
        // only.
        return SPIELER.computeIfAbsent(profil, p -> new ServerPlayer(welt.getServer(), welt, p, ClientInformation.createDefault()));
    }
}

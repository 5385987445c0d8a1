// Stand-in for Fabric API's FakePlayer: one player without a connection per profile.
package net.fabricmc.fabric.api.entity;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    private static final Map<GameProfile, FakePlayer> SPIELER = new HashMap<>();

    private FakePlayer(ServerLevel welt, GameProfile profil) {
        super(welt.getServer(), welt, profil, ClientInformation.createDefault());
    }

    public static FakePlayer get(ServerLevel welt, GameProfile profil) {
        // Cached per profile only, while Fabric caches per level and profile.
        return SPIELER.computeIfAbsent(profil, p -> new FakePlayer(welt, p));
    }
}

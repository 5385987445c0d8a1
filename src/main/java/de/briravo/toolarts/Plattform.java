package de.briravo.toolarts;

import com.mojang.authlib.GameProfile;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Was je Loader anders ist; die Felder setzt der jeweilige Loader.
 */
public final class Plattform {
    private Plattform() {}

    /** Zustellen, an einen bestimmten Spieler. */
    public static BiConsumer<ServerPlayer, CustomPacketPayload> senden;

    /** Liefert zu Welt und Profil einen Spieler. */
    public static BiFunction<ServerLevel, GameProfile, ServerPlayer> pruefer;
}

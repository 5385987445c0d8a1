// Stand-in for Minecraft's PlayerList: the players online.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

/**
 * Holds the online players in a plain list and looks them up by name regardless of case.
 */
public class PlayerList {
    private final List<ServerPlayer> spieler = new ArrayList<>();

    public List<ServerPlayer> getPlayers() {
        return spieler;
    }

    public ServerPlayer getPlayerByName(String name) {
        return spieler.stream().filter(s -> s.getGameProfile().name().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}

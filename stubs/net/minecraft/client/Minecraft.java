// Stand-in for Minecraft's client: the local player, its level, the font and the HUD.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instanz;

    public Player player;
    public final Level level;
    public final Font font = new Font();
    public final Gui gui = new Gui();

    private Minecraft(Level level) {
        this.level = level;
    }

    /** Der Client dieses Prozesses, oder null auf einem dedizierten Server. */
    public static Minecraft getInstance() {
        return instanz;
    }

    public static void starten(MinecraftServer server) {
        instanz = new Minecraft(server.overworld().clientSeite());
    }
}

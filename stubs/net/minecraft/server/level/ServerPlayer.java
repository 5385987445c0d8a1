// Stand-in for Minecraft's ServerPlayer: a player on the server, with connection, messages and menus.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;

public class ServerPlayer extends Player {
    private final ClientInformation einstellungen;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    /** Die Verbindung zum Client; ohne Verbindung sieht niemand, was an den Spieler geht. */
    public ServerGamePacketListenerImpl connection;
    public ChestMenu containerMenu;
    private int menues;

    public ServerPlayer(MinecraftServer server, ServerLevel welt, GameProfile profil, ClientInformation einstellungen) {
        super(welt, profil, new Inventory());
        this.einstellungen = einstellungen;
        BlockPos anfang = welt.getRespawnData().pos();
        setPos(anfang.getX() + 0.5, anfang.getY(), anfang.getZ() + 0.5);
    }

    public ClientInformation clientInformation() {
        return einstellungen;
    }

    public boolean isClientAuthoritative() {
        return false;
    }

    /** Eine Nachricht im Chat oder, mit {@code leiste}, in der Aktionsleiste. */
    public void sendSystemMessage(Component text, boolean leiste) {
        if (connection != null) connection.zeigen(leiste ? "actionbar" : "chat", text.getString());
    }

    /** Öffnet das Menü; der Client zeigt Titel und jeden belegten Truhenplatz mit Name und Beschreibung. */
    public void openMenu(SimpleMenuProvider anbieter) {
        containerMenu = anbieter.createMenu(++menues, getInventory(), this);
        if (connection != null) connection.menueZeigen(anbieter.getDisplayName(), containerMenu);
    }
}

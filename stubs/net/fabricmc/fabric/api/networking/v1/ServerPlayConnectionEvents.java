// Stand-in for Fabric API's ServerPlayConnectionEvents: a player has joined or left.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class ServerPlayConnectionEvents {
    private ServerPlayConnectionEvents() {}

    public static final Event<Join> JOIN = new Event<>();
    public static final Event<Disconnect> DISCONNECT = new Event<>();

    public interface Join {
        /**
         * Fabric types sender as a PacketSender, not Object.
         */
        void onPlayReady(ServerGamePacketListenerImpl verbindung, Object sender, MinecraftServer server);
    }

    public interface Disconnect {
        void onPlayDisconnect(ServerGamePacketListenerImpl verbindung, MinecraftServer server);
    }
}

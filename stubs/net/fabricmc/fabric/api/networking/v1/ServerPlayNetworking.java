// Stand-in for Fabric API's ServerPlayNetworking: sends a payload to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    public static void send(ServerPlayer spieler, CustomPacketPayload paket) {
        senden(spieler, paket);
    }

    private static <T extends CustomPacketPayload> void senden(ServerPlayer spieler, T paket) {
        var codec = PayloadTypeRegistry.clientboundPlay().codec(paket);
        if (spieler.connection != null) spieler.connection.zustellen(codec, paket, ClientPlayNetworking::empfangen);
    }
}

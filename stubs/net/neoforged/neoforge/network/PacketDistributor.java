// Stand-in for NeoForge's PacketDistributor: sends a payload to one player.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToPlayer(ServerPlayer spieler, CustomPacketPayload paket) {
        PayloadRegistrar.senden(spieler, paket);
    }
}

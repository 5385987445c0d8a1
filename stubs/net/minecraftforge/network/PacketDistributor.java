// Stand-in for Forge's PacketDistributor: who a payload goes to.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor();

    private PacketDistributor() {}

    /** Ein Spieler als Ziel. */
    public record PacketTarget(ServerPlayer spieler) {}

    public PacketTarget with(ServerPlayer spieler) {
        return new PacketTarget(spieler);
    }
}

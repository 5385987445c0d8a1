// Stand-in for Minecraft's Permissions: the permission levels the code names.
package net.minecraft.server.permissions;

public final class Permissions {
    private Permissions() {}

    public static final int COMMANDS_GAMEMASTER = 2;
}

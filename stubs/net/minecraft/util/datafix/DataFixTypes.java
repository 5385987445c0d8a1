// Stand-in for Minecraft's DataFixTypes: the kinds of saved data the game can upgrade.
package net.minecraft.util.datafix;

public enum DataFixTypes {
    SAVED_DATA_COMMAND_STORAGE
}

// Stand-in for Minecraft's ContainerInput: the kind of a click in a menu.
package net.minecraft.world.inventory;

public enum ContainerInput {
    PICKUP
}

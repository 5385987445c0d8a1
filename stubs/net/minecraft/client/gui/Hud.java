// Stand-in for Minecraft's HUD heights: how high the vanilla bars on the left and right reach.
package net.minecraft.client.gui;

public class Hud {
    public int leftHeight;
    public int rightHeight;
}

// Stand-in for Fabric API's VanillaHudElements: the names of the game's HUD layers the code names.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.gui.Gui;
import net.minecraft.resources.Identifier;

public final class VanillaHudElements {
    private VanillaHudElements() {}

    public static final Identifier OVERLAY_MESSAGE = Gui.OVERLAY_MESSAGE;
}

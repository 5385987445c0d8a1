// Stand-in for NeoForge's VanillaGuiLayers: the names of the game's HUD layers the code names.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.Gui;
import net.minecraft.resources.Identifier;

public final class VanillaGuiLayers {
    private VanillaGuiLayers() {}

    public static final Identifier OVERLAY_MESSAGE = Gui.OVERLAY_MESSAGE;
}

// Stand-in for Fabric API's HudElementRegistry: adds HUD elements among the game's layers.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private HudElementRegistry() {}

    public static void attachElementBefore(Identifier vor, Identifier name, Gui.Schicht element) {
        Minecraft.getInstance().gui.einfuegenVor(vor, name, element);
    }
}

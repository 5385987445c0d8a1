// Stand-in for Forge's ForgeLayeredDraw: the HUD's layer stacks; the game's layers after sleep hold the hotbar message.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.Gui;
import net.minecraft.resources.Identifier;

public class ForgeLayeredDraw {
    public static final Identifier POST_SLEEP_STACK = Identifier.fromNamespaceAndPath("forge", "post_sleep");
    public static final Identifier HOTBAR_MESSAGE = Gui.OVERLAY_MESSAGE;
    private final Gui anzeige;

    public ForgeLayeredDraw(Gui anzeige) {
        this.anzeige = anzeige;
    }

    public ForgeLayeredDraw addBelow(Identifier stapel, Identifier name, Identifier darueber, Gui.Schicht schicht) {
        if (!stapel.equals(POST_SLEEP_STACK)) throw new IllegalArgumentException("no layer stack " + stapel);
        anzeige.einfuegenVor(darueber, name, schicht);
        return this;
    }
}

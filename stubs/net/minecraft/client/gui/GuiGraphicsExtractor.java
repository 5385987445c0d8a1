// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn on a 320x240 GUI.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final List<String> gezeichnet = new ArrayList<>();

    public int guiWidth() { return 320; }
    public int guiHeight() { return 240; }

    public void fill(int x1, int y1, int x2, int y2, int farbe) {
        gezeichnet.add(String.format("[hud] fill %d %d %dx%d #%08X", x1, y1, x2 - x1, y2 - y1, farbe));
    }

    public void centeredText(Font schrift, Component text, int x, int y, int farbe) {
        // Only the text is kept; the game also uses font, position and colour.
        gezeichnet.add("[hud] text " + text.getString());
    }

    public List<String> gezeichnet() {
        return gezeichnet;
    }
}

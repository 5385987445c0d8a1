// Stand-in for Minecraft's Gui: the HUD, drawn layer by layer; loaders add layers and hear of each.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;

public class Gui {
    /** Eine Schicht der Anzeige. */
    public interface Schicht {
        void render(GuiGraphicsExtractor zeichner, float zeit);
    }

    public static final Identifier OVERLAY_MESSAGE = Identifier.spiel("overlay_message");

    public final Hud hud = new Hud();
    /** Die Schichten von unten nach oben; die des Spiels zeichnen hier nichts. */
    private final List<Identifier> namen = new ArrayList<>(List.of(Identifier.spiel("hotbar"),
            Identifier.spiel("player_health"), Identifier.spiel("food_level"), OVERLAY_MESSAGE, Identifier.spiel("chat")));
    private final List<Schicht> schichten = new ArrayList<>(namen.stream().map(n -> (Schicht) (z, t) -> {}).toList());

    /** Fügt eine Schicht unter der genannten ein. */
    public void einfuegenVor(Identifier vor, Identifier name, Schicht schicht) {
        int stelle = namen.indexOf(vor);
        if (stelle < 0) throw new IllegalArgumentException("no layer " + vor);
        namen.add(stelle, name);
        schichten.add(stelle, schicht);
    }

    /** Zeichnet ein Bild und gibt aus, was gezeichnet wurde; Leben und Hunger lassen links und rechts 49 Punkte frei. */
    public void zeichnen() {
        hud.leftHeight = 49;
        hud.rightHeight = 49;
        GuiGraphicsExtractor zeichner = new GuiGraphicsExtractor();
        for (int i = 0; i < namen.size(); i++) {
            MinecraftServer.lader.hud(zeichner, namen.get(i));
            schichten.get(i).render(zeichner, 0);
        }
        zeichner.gezeichnet().forEach(System.out::println);
    }
}

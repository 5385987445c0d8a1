// Stand-in for NeoForge's RenderGuiLayerEvent: a HUD layer is about to be drawn.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiLayerEvent extends Event {
    private final Identifier name;
    private final GuiGraphicsExtractor zeichner;

    protected RenderGuiLayerEvent(Identifier name, GuiGraphicsExtractor zeichner) {
        this.name = name;
        this.zeichner = zeichner;
    }

    public Identifier getName() { return name; }
    public GuiGraphicsExtractor getGuiGraphics() { return zeichner; }

    /**
     * NeoForge's Pre can be cancelled to skip the layer, but this one cannot.
     */
    public static class Pre extends RenderGuiLayerEvent {
        public Pre(Identifier name, GuiGraphicsExtractor zeichner) { super(name, zeichner); }
    }
}

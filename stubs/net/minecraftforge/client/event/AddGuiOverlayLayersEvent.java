// Stand-in for Forge's AddGuiOverlayLayersEvent: mods add their HUD layers now.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class AddGuiOverlayLayersEvent {
    public static final EventBus<AddGuiOverlayLayersEvent> BUS = new EventBus<>();
    private final ForgeLayeredDraw schichten;

    public AddGuiOverlayLayersEvent(ForgeLayeredDraw schichten) {
        this.schichten = schichten;
    }

    public ForgeLayeredDraw getLayeredDraw() {
        return schichten;
    }
}

// Stand-in for Minecraft's Slot: one place of a container inside a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int platz;

    public Slot(Container container, int platz) {
        this.container = container;
        this.platz = platz;
    }

    public ItemStack getItem() { return container.getItem(platz); }
    public void set(ItemStack stapel) { container.setItem(platz, stapel); }
}

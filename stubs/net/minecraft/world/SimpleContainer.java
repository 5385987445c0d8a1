// Stand-in for Minecraft's SimpleContainer: a fixed number of item slots.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] plaetze;

    public SimpleContainer(int groesse) {
        plaetze = new ItemStack[groesse];
        Arrays.fill(plaetze, ItemStack.EMPTY);
    }

    /**
     * Throws on an index out of range, while Minecraft's getItem gives an empty stack.
     */
    public ItemStack getItem(int platz) { return plaetze[platz]; }
    public void setItem(int platz, ItemStack stapel) { plaetze[platz] = stapel; }
}

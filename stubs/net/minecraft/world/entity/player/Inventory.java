// Stand-in for Minecraft's Inventory: a player's 36 slots, hotbar first.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private final ItemStack[] plaetze = new ItemStack[36];
    public int selected;

    public Inventory() {
        Arrays.fill(plaetze, ItemStack.EMPTY);
    }

    public ItemStack getItem(int platz) { return plaetze[platz]; }
    public void setItem(int platz, ItemStack stapel) { plaetze[platz] = stapel; }

    /** Legt den Stapel in den ersten freien Platz. */
    public boolean add(ItemStack stapel) {
        for (int i = 0; i < plaetze.length; i++) {
            if (plaetze[i].isEmpty()) {
                plaetze[i] = stapel;
                return true;
            }
        }
        return false;
    }
}

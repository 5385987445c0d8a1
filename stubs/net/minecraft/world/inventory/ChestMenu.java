// Stand-in for Minecraft's ChestMenu: chest rows above the player's inventory and hotbar.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final Container inhalt;
    private ItemStack getragen = ItemStack.EMPTY;

    public ChestMenu(MenuType typ, int nummer, Inventory inventar, Container inhalt, int reihen) {
        this.inhalt = inhalt;
        for (int i = 0; i < reihen * 9; i++) slots.add(new Slot(inhalt, i));
        for (int i = 9; i < 36; i++) slots.add(new Slot(inventar, i));
        for (int i = 0; i < 9; i++) slots.add(new Slot(inventar, i));
    }

    public Container getContainer() {
        return inhalt;
    }

    /** Ein Klick tauscht, was der Zeiger trägt, mit dem Inhalt des Platzes. */
    public void clicked(int platz, int knopf, ContainerInput eingabe, Player spieler) {
        // Every click swaps whole stacks, whatever the button or input; Minecraft also splits and
        // merges.
        Slot slot = slots.get(platz);
        ItemStack da = slot.getItem();
        slot.set(getragen);
        getragen = da;
    }

    public ItemStack quickMoveStack(Player spieler, int platz) {
        // Shift-click moves nothing here, unlike Minecraft's chest menu.
        return ItemStack.EMPTY;
    }

    public boolean canTakeItemForPickAll(ItemStack stapel, Slot platz) {
        return true;
    }

    public boolean stillValid(Player spieler) {
        return true;
    }

    public ItemStack getCarried() {
        return getragen;
    }

    /** Beim Schliessen kommt das Getragene zurück ins Inventar. */
    public void removed(Player spieler) {
        if (!getragen.isEmpty()) spieler.getInventory().add(getragen);
        getragen = ItemStack.EMPTY;
    }
}

// Stand-in for Minecraft's SimpleMenuProvider: a menu factory with a title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;

public class SimpleMenuProvider {
    /** Baut das Menue. */
    public interface MenuConstructor {
        /**
         * Menus here are always ChestMenu; in Minecraft the constructor can build any container
         * menu.
         */
        ChestMenu createMenu(int nummer, Inventory inventar, Player spieler);
    }

    private final MenuConstructor bauer;
    private final Component titel;

    public SimpleMenuProvider(MenuConstructor bauer, Component titel) {
        this.bauer = bauer;
        this.titel = titel;
    }

    public ChestMenu createMenu(int nummer, Inventory inventar, Player spieler) {
        return bauer.createMenu(nummer, inventar, spieler);
    }

    public Component getDisplayName() {
        return titel;
    }
}

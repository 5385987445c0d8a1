// Stand-in for Minecraft's MenuType: the kinds of menus the code names.
package net.minecraft.world.inventory;

public final class MenuType {
    public static final MenuType GENERIC_9x6 = new MenuType();

    private MenuType() {}
}

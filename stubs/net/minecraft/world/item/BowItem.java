// Stand-in for Minecraft's BowItem: the bow.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(String id, int haltbarkeit) {
        super(id, null, null, 0, 1, haltbarkeit, 1);
    }
}

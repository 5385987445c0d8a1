// Stand-in for Minecraft's ItemTags: the item tags the code names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * Holds four item tags, keyed by name in the item registry.
 */
public final class ItemTags {
    private ItemTags() {}

    public static final TagKey<Item> PICKAXES = tag("pickaxes");
    public static final TagKey<Item> SHOVELS = tag("shovels");
    public static final TagKey<Item> AXES = tag("axes");
    public static final TagKey<Item> SWORDS = tag("swords");

    private static TagKey<Item> tag(String name) {
        return TagKey.create(Registries.ITEM, Identifier.spiel(name));
    }
}

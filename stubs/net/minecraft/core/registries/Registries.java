// Stand-in for Minecraft's Registries: the keys of the registries the code names.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class Registries {
    private Registries() {}

    public static final ResourceKey<Block> BLOCK = new ResourceKey<>(Identifier.spiel("block"));
    public static final ResourceKey<Item> ITEM = new ResourceKey<>(Identifier.spiel("item"));
    public static final ResourceKey<Object> ENCHANTMENT = new ResourceKey<>(Identifier.spiel("enchantment"));
}

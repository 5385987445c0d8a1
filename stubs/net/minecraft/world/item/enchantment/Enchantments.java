// Stand-in for Minecraft's Enchantments: the enchantment keys the code names.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Enchantments {
    private Enchantments() {}

    public static final ResourceKey<Object> FORTUNE = new ResourceKey<>(Identifier.spiel("fortune"));
}

// Stand-in for Minecraft's DataComponentType: the key of a component on an item stack.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {}

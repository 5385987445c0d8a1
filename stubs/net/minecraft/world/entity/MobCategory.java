// Stand-in for Minecraft's MobCategory: hostile, peaceful or neither.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}

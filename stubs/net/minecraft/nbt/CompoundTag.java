// Stand-in for Minecraft's CompoundTag: saved data, handed on unread here.
package net.minecraft.nbt;

public class CompoundTag {
}

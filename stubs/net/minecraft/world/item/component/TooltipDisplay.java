// Stand-in for Minecraft's TooltipDisplay: which components a tooltip hides.
package net.minecraft.world.item.component;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;

/**
 * Lacks the game's flag that hides the whole tooltip.
 */
public record TooltipDisplay(Set<DataComponentType<?>> versteckt) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(Set.of());

    public TooltipDisplay withHidden(DataComponentType<?> typ, boolean verstecken) {
        Set<DataComponentType<?>> neu = new HashSet<>(versteckt);
        if (verstecken) neu.add(typ); else neu.remove(typ);
        return new TooltipDisplay(neu);
    }
}

// Stand-in for Minecraft's Commands: builders for command trees and the permission rule.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import java.util.function.Predicate;

import net.minecraft.server.permissions.PermissionCheck;

public final class Commands {
    private Commands() {}

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> typ) {
        return RequiredArgumentBuilder.argument(name, typ);
    }

    public static Predicate<CommandSourceStack> hasPermission(PermissionCheck pruefung) {
        return quelle -> pruefung.check(quelle.stufe());
    }
}

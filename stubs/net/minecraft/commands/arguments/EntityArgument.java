// Stand-in for Minecraft's EntityArgument: a player named by the command line.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument implements ArgumentType<String> {
    private EntityArgument() {}

    public static EntityArgument player() {
        return new EntityArgument();
    }

    public String parse(String wort) {
        return wort;
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> zusammenhang, String name)
            throws CommandSyntaxException {
        ServerPlayer spieler = zusammenhang.getSource().getServer().getPlayerList()
                .getPlayerByName(zusammenhang.getArgument(name, String.class));
        if (spieler == null) throw new CommandSyntaxException("No player was found");
        return spieler;
    }
}

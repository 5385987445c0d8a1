// Stand-in for Minecraft's CommandSourceStack: who runs a command, with which rights.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer spieler;
    private final int stufe;

    public CommandSourceStack(MinecraftServer server, ServerPlayer spieler, int stufe) {
        this.server = server;
        this.spieler = spieler;
        this.stufe = stufe;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public int stufe() {
        return stufe;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (spieler == null) throw new CommandSyntaxException("A player is required to run this command here");
        return spieler;
    }

    /** Die Antwort an den Ausführenden; mit {@code anOps} sehen andere Operatoren sie in Klammern. */
    public void sendSuccess(Supplier<Component> text, boolean anOps) {
        String zeile = text.get().getString();
        // With no player this throws, unlike Minecraft, which sends a console source's output to
        // the server log.
        spieler.sendSystemMessage(Component.literal(zeile), false);
        if (!anOps) return;
        // Game rules are not consulted here, unlike Minecraft, where they can stop this broadcast.
        for (ServerPlayer op : server.getPlayerList().getPlayers()) {
            if (op != spieler && server.istOp(op)) {
                op.sendSystemMessage(Component.literal("[" + spieler.getGameProfile().name() + ": " + zeile + "]"), false);
            }
        }
    }

    public void sendFailure(Component text) {
        spieler.sendSystemMessage(text.copy().withStyle(ChatFormatting.RED), false);
    }
}

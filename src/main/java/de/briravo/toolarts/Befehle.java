/*
 * Registers the /toolarts command tree twice, once with English and once with German subcommand
 * names, both built by baum from a name array. Running the root alone or the overview subcommand
 * opens Uebersicht for the calling player. The self test and the field test both run checks and
 * report "n of m" passed, but the field test first needs its area to be ready. The status
 * subcommand lists every online player's points and levels per tool. The set subcommand writes
 * points through Stufen and then calls Netz.schicken for that player.
 */
package de.briravo.toolarts;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionCheck;
import net.minecraft.server.permissions.Permissions;

/** Die /toolarts-Befehle (in Englisch und Deutsch, alle tun dasselbe).
 *  {@code /toolarts status} - Stand aller Spieler und Werkzeuge (Kenntnisstand)
 *  {@code /toolarts set &lt;spieler&gt; &lt;werkzeug&gt; &lt;punkte&gt;} - Spielstand setzen (nur Spielleiter) */
public final class Befehle {

    private Befehle() {}

    /** Die Namen der Unterbefehle einmal englisch und einmal deutsch. */
    // Englisch und deutsch zeigen denselben Baum, nur unter jeweils anderem Namen, und tun dasselbe.
    private static final String[] ENGLISCH = {"status", "set", "overview", "selftest", "fieldtest"};
    /**
     * Index-aligned with ENGLISCH: baum reads namen[0] to namen[4] by position, so both arrays must keep
     * the same order.
     */
    private static final String[] DEUTSCH  = {"stand",  "setzen", "uebersicht", "selbsttest", "praxistest"};

    /**
     * Both trees use the same root literal "toolarts", so Brigadier merges the second
     * registration's children into the existing root node, and English and German subcommands sit
     * side by side; both roots run uebersicht, so the merged root behaves the same either way.
     */
    public static void eintragen(CommandDispatcher<CommandSourceStack> verteiler) {
        verteiler.register(baum(ENGLISCH));
        verteiler.register(baum(DEUTSCH));
    }

    /** Oeffnet dem ausfuehrenden Spieler die Uebersicht. */
    private static int uebersicht(CommandContext<CommandSourceStack> zusammenhang)
            throws CommandSyntaxException {
        // getPlayerOrException throws when the source is not a player (for example the server
        // console), and Brigadier then reports the command as failed instead of opening anything.
        Uebersicht.oeffnen(zusammenhang.getSource().getPlayerOrException());
        return 1;
    }

    /** Den Befehlsbaum mit den fuenf Unterbefehlsnamen in der gewaehlten Sprache bauen. */
    private static LiteralArgumentBuilder<CommandSourceStack> baum(String[] namen) {
        return Commands.literal("toolarts")
            // /toolarts ohne Unterbefehl - dasselbe wie /toolarts uebersicht.
            .executes(Befehle::uebersicht)
            .then(Commands.literal(namen[2]) // uebersicht / overview
                .executes(Befehle::uebersicht))
            // Selbsttest aus dem Spiel heraus, auf Anfrage.
            .then(Commands.literal(namen[3])
                .executes(befehl -> {
                    CommandSourceStack quelle = befehl.getSource();
                    List<Selbsttest.Ergebnis> ergebnisse = Selbsttest.alle(quelle.getServer());
                    // Only failed checks get their own red line; passed checks are just counted,
                    // so a clean run prints the summary alone.
                    int gut = 0;
                    for (Selbsttest.Ergebnis ergebnis : ergebnisse) {
                        if (ergebnis.gut()) { gut++; continue; }
                        String zeile = ergebnis.toString();
                        quelle.sendSuccess(() -> Component.literal(zeile).withStyle(ChatFormatting.RED), false);
                    }
                    // Copied into final locals because the sendSuccess lambdas may only capture
                    // effectively final values.
                    final int bestanden = gut;
                    final int gesamt = ergebnisse.size();
                    quelle.sendSuccess(() -> Component.literal(bestanden + " of " + gesamt + " checks passed.")
                                    .withStyle(bestanden == gesamt ? ChatFormatting.GREEN : ChatFormatting.RED),
                            false);
                    // Result 1 only when every check passed; with 7 of 8 passing the summary is
                    // red and the command returns 0.
                    return bestanden == gesamt ? 1 : 0;
                }))
            // Praxistest in der Oberwelt - nur fuer Spielleiter.
            .then(Commands.literal(namen[4])
                .requires(Commands.hasPermission(new PermissionCheck.Require(Permissions.COMMANDS_GAMEMASTER)))
                .executes(befehl -> {
                    CommandSourceStack quelle = befehl.getSource();
                    // If the overworld test area is not ready yet, it stops with a yellow hint and
                    // result 0 without running any check.
                    if (!Praxistest.bereit(quelle.getServer().overworld())) {
                        quelle.sendSuccess(() -> Component.literal(
                                "Test area is loading - run fieldtest again in a few seconds.")
                                .withStyle(ChatFormatting.YELLOW), false);
                        return 0;
                    }
                    List<Selbsttest.Ergebnis> ergebnisse = Praxistest.alle(quelle.getServer().overworld());
                    int gut = 0;
                    // Unlike the self test, every field check is printed: passed ones in gray,
                    // failed ones in red.
                    for (Selbsttest.Ergebnis ergebnis : ergebnisse) {
                        if (ergebnis.gut()) gut++;
                        String zeile = ergebnis.toString();
                        quelle.sendSuccess(() -> Component.literal(zeile)
                                .withStyle(ergebnis.gut() ? ChatFormatting.GRAY : ChatFormatting.RED), false);
                    }
                    final int bestanden = gut;
                    final int gesamt = ergebnisse.size();
                    quelle.sendSuccess(() -> Component.literal(bestanden + " of " + gesamt + " field checks passed.")
                                    .withStyle(bestanden == gesamt ? ChatFormatting.GREEN : ChatFormatting.RED),
                            false);
                    return bestanden == gesamt ? 1 : 0;
                }))
            // /toolarts status - jeder darf lesen.
            .then(Commands.literal(namen[0])
                .executes(befehl -> {
                    CommandSourceStack quelle = befehl.getSource();
                    MinecraftServer server = quelle.getServer();
                    Stufen stufen = Stufen.holen(server);
                    StringBuilder text = new StringBuilder();
                    // Shows one line fragment per online player, in the form "name: <tool> <level>
                    // (<points>)" for each Werkzeugart, with players separated by "  //  ".
                    for (ServerPlayer spieler : server.getPlayerList().getPlayers()) {
                        text.append(spieler.getGameProfile().name()).append(": ");
                        for (Werkzeugart art : Werkzeugart.values()) {
                            long punkte = stufen.punkte(spieler.getUUID(), art);
                            // The level shown is derived from the stored points with
                            // Kurve.levelBei, so it always matches the current point total.
                            int level = Kurve.levelBei(punkte);
                            text.append(art.kennung).append(' ').append(level)
                                    .append(" (").append(punkte).append(") ");
                        }
                        text.append("  //  ");
                    }
                    // The builder is empty only when no player is online, because each listed
                    // player appends at least the name.
                    if (text.length() == 0) text.append("nobody online");
                    final String fertig = text.toString();
                    quelle.sendSuccess(() -> Component.literal(fertig), false);
                    return 1;
                }))
            // /toolarts set <wer> <werkzeug> <punkte> - nur Spielleiter mit Rechten.
            .then(Commands.literal(namen[1])
                .requires(Commands.hasPermission(new PermissionCheck.Require(Permissions.COMMANDS_GAMEMASTER)))
                .then(Commands.argument("wer", EntityArgument.player())
                    .then(Commands.argument("werkzeug", StringArgumentType.word())
                        .suggests((zusammenhang, bauer) -> {
                            // These are only suggestions; StringArgumentType.word accepts any
                            // word, so the typed value is checked again at execution.
                            for (Werkzeugart art : Werkzeugart.values()) bauer.suggest(art.kennung);
                            return bauer.buildFuture();
                        })
                        .then(Commands.argument("punkte", IntegerArgumentType.integer(0))
                            .executes(befehl -> {
                                CommandSourceStack quelle = befehl.getSource();
                                ServerPlayer spieler = EntityArgument.getPlayer(befehl, "wer");
                                String kennung = StringArgumentType.getString(befehl, "werkzeug");
                                Werkzeugart art = Werkzeugart.ausKennung(kennung);
                                // An unknown tool id ends with a failure message and result 0
                                // before anything is written.
                                if (art == null) {
                                    quelle.sendFailure(Component.literal("Unknown tool: " + kennung));
                                    return 0;
                                }
                                // IntegerArgumentType.integer(0) already rejects negative values
                                // during parsing, so punkte is at least 0 here.
                                int punkte = IntegerArgumentType.getInteger(befehl, "punkte");
                                Stufen stufen = Stufen.holen(quelle.getServer());
                                stufen.setzen(spieler.getUUID(), art, punkte);
                                // Called after setzen, so whatever Netz.schicken sends for this
                                // player is based on the new points.
                                Netz.schicken(spieler);
                                int level = Kurve.levelBei(punkte);
                                String name = spieler.getGameProfile().name();
                                // The last argument true also broadcasts the change to other
                                // operators, unlike the read-only subcommands, which pass false.
                                quelle.sendSuccess(() -> Component.literal(name + ": " + art.kennung
                                        + " -> level " + level + " (" + punkte + " points)")
                                        .withStyle(ChatFormatting.GREEN), true);
                                // The resulting level becomes the command result, so setting
                                // points that give level 0 returns 0 even though the write
                                // succeeded.
                                return level;
                            })))))
            ;
    }
}

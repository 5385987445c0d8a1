/*
 * Runs the self-test straight through a dispatcher filled by Befehle.eintragen, with a server on a
 * temporary directory and one joined player instead of a game started through Host. It checks that
 * every check passed and that the German alias prints the same output.
 */
package de.briravo.toolarts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SelbsttestTest {

    @TempDir
    Path welt;

    /** Tippt die Zeile auf einem Verteiler, in den Befehle.eintragen die Befehle eingetragen hat. */
    private String tippen(String zeile) throws Exception {
        // A fresh dispatcher and server for each call, so both aliases run on equal footing.
        CommandDispatcher<CommandSourceStack> verteiler = new CommandDispatcher<>();
        Befehle.eintragen(verteiler);
        MinecraftServer server = new MinecraftServer(welt);
        PrintStream aus = System.out;
        ByteArrayOutputStream puffer = new ByteArrayOutputStream();
        // Only System.out is captured; error output still reaches the console.
        System.setOut(new PrintStream(puffer, true, StandardCharsets.UTF_8));
        try {
            ServerPlayer spieler = server.beitreten("Tester", "en_us", false);
            verteiler.execute(zeile, server.quelle(spieler));
        } finally {
            System.setOut(aus);
        }
        return puffer.toString(StandardCharsets.UTF_8);
    }

    @Test
    void selbsttestBestehtAlles() throws Exception {
        String ausgabe = tippen("toolarts selftest");
        Matcher ende = Pattern.compile("(\\d+) of (\\d+) checks passed\\.").matcher(ausgabe);
        assertTrue(ende.find(), ausgabe);
        // Passed and total are compared as the matched digit strings.
        assertEquals(ende.group(2), ende.group(1), ausgabe);
        assertFalse(ausgabe.contains("FAIL"), ausgabe);
        // Needs identical output from two fresh servers, so the self-test output must not vary
        // between runs.
        assertEquals(ausgabe, tippen("toolarts selbsttest"));
    }
}

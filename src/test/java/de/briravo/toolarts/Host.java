package de.briravo.toolarts;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;

/** Startet das Spiel, wie ein Nutzer es tut: mit Loader, Weltordner und Eingabezeilen. */
final class Host {

    private Host() {}

    /** Spielt die Zeilen auf dem Client unter dem Loader und liefert, was das Spiel ausgibt. */
    static String spielen(String loader, Path welt, String... zeilen) throws Exception {
        return starten(List.of("--loader", loader, "--gameDir", welt.toString()), zeilen);
    }

    /** Prüft, dass jede der Zeilen in der Ausgabe steht. */
    static void zeigt(String ausgabe, String... zeilen) {
        for (String zeile : zeilen) assertTrue(ausgabe.contains(zeile), () -> "missing \"" + zeile + "\" in\n" + ausgabe);
    }

    static String starten(List<String> argumente, String... zeilen) throws Exception {
        PrintStream aus = System.out;
        PrintStream fehler = System.err;
        InputStream ein = System.in;
        ByteArrayOutputStream puffer = new ByteArrayOutputStream();
        PrintStream druck = new PrintStream(puffer, true, StandardCharsets.UTF_8);
        System.setOut(druck);
        System.setErr(druck);
        System.setIn(new ByteArrayInputStream(String.join("\n", zeilen).getBytes(StandardCharsets.UTF_8)));
        try {
            Main.main(new ArrayList<>(argumente).toArray(String[]::new));
        } finally {
            System.setOut(aus);
            System.setErr(fehler);
            System.setIn(ein);
        }
        return puffer.toString(StandardCharsets.UTF_8);
    }
}

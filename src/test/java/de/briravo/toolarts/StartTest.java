package de.briravo.toolarts;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class StartTest {

    @TempDir
    Path welt;

    @ParameterizedTest
    @ValueSource(strings = {"neoforge", "forge", "fabric"})
    void startet(String loader) throws Exception {
        String aus = Host.spielen(loader, welt, "/toolarts status");
        assertTrue(aus.contains("Tool Arts ready."), aus);
        assertTrue(aus.contains("[chat Player] Player: spitzhacke 1 (0)"), aus);
    }
}

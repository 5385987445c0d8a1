// Fabric Loader stand-in: its bootstrap, which applies the mixin configs of fabric.mod.json with the Mixin library.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.util.IConsumer;

public final class Mischer {
    private Mischer() {}

    /** Der Klassenlader des Spiels, durch den die Mixin-Bibliothek Klassen lädt. */
    public static ClassLoader spiel;
    static IMixinTransformerFactory fabrik;
    static IConsumer<MixinEnvironment.Phase> phase;
    private static IMixinTransformer umwandler;

    /** Einmal je JVM: startet die Mixin-Bibliothek und meldet die Mixin-Konfigurationen der Mods an. */
    public static synchronized void vorbereiten(boolean client) throws Exception {
        if (umwandler != null) return;
        MixinBootstrap.init();
        try (Reader leser = new InputStreamReader(Mischer.class.getClassLoader()
                .getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement config : JsonParser.parseReader(leser).getAsJsonObject().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        phase.accept(MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getDefaultEnvironment().setSide(client ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        umwandler = fabrik.createTransformer();
    }

    public static byte[] umwandeln(String name, byte[] bytes) {
        return umwandler.transformClassBytes(name, name, bytes);
    }
}

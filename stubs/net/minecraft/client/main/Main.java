// Game stand-in: the host start class: enters the game through a class loader of its own, so each start begins fresh.
package net.minecraft.client.main;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.function.BiFunction;

import net.fabricmc.loader.impl.launch.Mischer;

public final class Main {
    private Main() {}

    /**
     * The game's Main parses its own options and runs the client directly, but this one reads
     * --loader and --dedicated, prepares Mixin only for fabric, and runs Sitzung.laufen through a
     * class loader of its own.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        List<String> werte = List.of(args);
        boolean fabric = werte.contains("--loader") && "fabric".equals(werte.get(werte.indexOf("--loader") + 1));
        if (fabric) Mischer.vorbereiten(!werte.contains("--dedicated"));
        Spielklassen klassen = new Spielklassen(Main.class.getClassLoader(), fabric ? Mischer::umwandeln : (name, bytes) -> bytes);
        if (fabric) Mischer.spiel = klassen;
        try {
            klassen.loadClass("net.minecraft.client.main.Sitzung").getMethod("laufen", String[].class)
                    .invoke(null, (Object) args);
        } catch (InvocationTargetException fehler) {
            throw (Exception) fehler.getCause();
        }
    }

    /**
     * Definiert jede Klasse, die einen Spieltyp nennt (Spiel, Loader, Mod), selbst und reicht ihre Bytes
     * durch den Umwandler; das JDK, die Bibliotheken und der Start des Fabric-Loaders bleiben beim Elternteil.
     */
    static final class Spielklassen extends ClassLoader {
        private final BiFunction<String, byte[], byte[]> umwandler;

        Spielklassen(ClassLoader eltern, BiFunction<String, byte[], byte[]> umwandler) {
            super(eltern);
            this.umwandler = umwandler;
        }

        private static boolean eigen(String name) {
            return (name.startsWith("net.minecraft") || name.startsWith("com.mojang.") || name.startsWith("de.briravo.")
                    || name.startsWith("net.fabricmc.") && !name.startsWith("net.fabricmc.loader.impl.launch.")
                    || name.startsWith("net.neoforged.") && !name.startsWith("net.neoforged.bus."))
                    && !name.startsWith(Main.class.getName());
        }

        @Override
        protected Class<?> loadClass(String name, boolean aufloesen) throws ClassNotFoundException {
            if (!eigen(name)) return super.loadClass(name, aufloesen);
            synchronized (getClassLoadingLock(name)) {
                Class<?> klasse = findLoadedClass(name);
                if (klasse != null) return klasse;
                try (InputStream ein = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (ein == null) throw new ClassNotFoundException(name);
                    byte[] bytes = umwandler.apply(name, ein.readAllBytes());
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (IOException fehler) {
                    throw new ClassNotFoundException(name, fehler);
                }
            }
        }
    }
}

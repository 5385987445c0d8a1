// Game stand-in: the small interface through which the game calls the mod loader in use.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.io.File;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface Lader {
    /** Ein Spieler bricht einen Block; {@code false} bricht ab. */
    default boolean abbauen(ServerPlayer spieler, BlockPos stelle, BlockState zustand) { return true; }

    /** Das Abbautempo eines Spielers, nachdem das Spiel es ausgerechnet hat. */
    default float tempo(Player spieler, BlockState zustand, float tempo) { return tempo; }

    /** Eingehender Schaden, bevor er die Gesundheit trifft. */
    default float schaden(LivingEntity opfer, DamageSource quelle, float menge) { return menge; }

    /** Ein Wesen will in die Welt; {@code false} weist es ab. */
    default boolean betritt(Entity wesen, Level welt) { return true; }

    /** Ein Wesen ist in der Welt. */
    default void geladen(Entity wesen, Level welt) {}

    default void gestorben(LivingEntity opfer, DamageSource quelle) {}

    /** Rechtsklick mit einem Gegenstand. */
    default void benutzt(Player spieler, InteractionHand hand) {}

    default void angemeldet(ServerPlayer spieler) {}

    default void abgemeldet(ServerPlayer spieler) {}

    default void befehle(CommandDispatcher<CommandSourceStack> verteiler) {}

    /** Findet die mit {@code art} ausgezeichnete Klasse, deren Kennung die Datei {@code toml} nennt, unter den Klassen neben ihr. */
    static Class<?> modKlasse(String toml, Class<? extends Annotation> art) throws Exception {
        ClassLoader klassen = Lader.class.getClassLoader();
        Path datei = Path.of(klassen.getResource(toml).toURI());
        Matcher kennung = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(datei));
        if (!kennung.find()) throw new IllegalStateException("no modId in " + toml);
        Path wurzel = datei.getParent().getParent();
        String zeichen = "L" + art.getName().replace('.', '/') + ";";
        try (Stream<Path> dateien = Files.walk(wurzel)) {
            for (Path klasse : (Iterable<Path>) dateien.filter(d -> d.toString().endsWith(".class"))::iterator) {
                if (!new String(Files.readAllBytes(klasse), StandardCharsets.ISO_8859_1).contains(zeichen)) continue;
                String name = wurzel.relativize(klasse).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Annotation mod = Class.forName(name, false, klassen).getAnnotation(art);
                if (mod != null && kennung.group(1).equals(art.getMethod("value").invoke(mod))) return Class.forName(name, true, klassen);
            }
        }
        throw new IllegalStateException("no mod class for " + kennung.group(1));
    }

    /** Gleich wird diese Schicht der Anzeige gezeichnet. */
    default void hud(GuiGraphicsExtractor zeichner, Identifier schicht) {}
}

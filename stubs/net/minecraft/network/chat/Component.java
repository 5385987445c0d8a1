// Stand-in for Minecraft's Component: chat text, literal or translated from assets/<namespace>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class Component {
    /** Die Sprachdateien je Namensraum, einmal gelesen. */
    private static final Map<String, JsonObject> SPRACHEN = new HashMap<>();

    private final String text;
    private final String schluessel;
    private final Object[] werte;
    private final List<Component> anhang = new ArrayList<>();
    private Style stil = Style.EMPTY;

    private Component(String text, String schluessel, Object[] werte) {
        this.text = text;
        this.schluessel = schluessel;
        this.werte = werte;
    }

    public static Component literal(String text) {
        return new Component(text, null, null);
    }

    public static Component translatable(String schluessel, Object... werte) {
        return new Component(null, schluessel, werte);
    }

    public static Component empty() {
        return literal("");
    }

    public Component copy() {
        Component kopie = new Component(text, schluessel, werte);
        kopie.anhang.addAll(anhang);
        kopie.stil = stil;
        return kopie;
    }

    public Component append(Component dazu) {
        anhang.add(dazu);
        return this;
    }

    public Component withStyle(ChatFormatting farbe) {
        stil = stil.withColor(farbe);
        return this;
    }

    public Component withStyle(UnaryOperator<Style> aendern) {
        stil = aendern.apply(stil);
        return this;
    }

    public Component withColor(int farbe) {
        stil = new Style(farbe, stil.kursiv());
        return this;
    }

    /** Der Text, wie der Spieler ihn liest. */
    public String getString() {
        StringBuilder aus = new StringBuilder(schluessel == null ? text : uebersetzt());
        anhang.forEach(teil -> aus.append(teil.getString()));
        return aus.toString();
    }

    private String uebersetzt() {
        // The lang file is chosen by the key's text before its first dot, so "item.minecraft.bow"
        // is searched only in assets/item/lang/en_us.json. Minecraft merges every namespace's lang
        // files into one table, so the key would be found there.
        String namensraum = schluessel.substring(0, Math.max(0, schluessel.indexOf('.')));
        JsonObject sprache = SPRACHEN.computeIfAbsent(namensraum, Component::laden);
        if (!sprache.has(schluessel)) return schluessel;
        Object[] text = Arrays.stream(werte).map(w -> w instanceof Component c ? c.getString() : w).toArray();
        return String.format(sprache.get(schluessel).getAsString(), text);
    }

    private static JsonObject laden(String namensraum) {
        try (InputStream ein = Component.class.getClassLoader()
                .getResourceAsStream("assets/" + namensraum + "/lang/en_us.json")) {
            return ein == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(ein, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception fehler) {
            throw new IllegalStateException(fehler);
        }
    }
}

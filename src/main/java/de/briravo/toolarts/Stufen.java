package de.briravo.toolarts;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Wo jeder steht, mit wie viel Erfahrung.
 *
 * <p>Pro Spieler und Werkzeugart ein einziger Punktestand. Die Stufe ergibt sich.</p>
 */
public class Stufen extends SavedData {

    /** Ein Eintrag: wer, welches Werkzeug, wie viel. */
    public record Eintrag(UUID spieler, String werkzeug, long punkte) {

        /**
         * A missing "punkte" field reads as 0.
         */
        public static final Codec<Eintrag> CODEC = RecordCodecBuilder.create(bauer -> bauer.group(
                UUID_CODEC.fieldOf("spieler").forGetter(Eintrag::spieler),
                Codec.STRING.fieldOf("werkzeug").forGetter(Eintrag::werkzeug),
                Codec.LONG.optionalFieldOf("punkte", 0L).forGetter(Eintrag::punkte)
        ).apply(bauer, Eintrag::new));
    }

    /** Spieler-IDs werden als Text gespeichert. */
    private static final Codec<UUID> UUID_CODEC = Codec.STRING.xmap(UUID::fromString, UUID::toString);

    /** Speichert die Stufen als Liste von Einträgen. */
    static final Codec<Stufen> CODEC = RecordCodecBuilder.create(bauer -> bauer.group(
            Eintrag.CODEC.listOf().optionalFieldOf("eintraege", List.of()).forGetter(Stufen::alsListe)
    ).apply(bauer, Stufen::ausListe));

    /** Die Ablage der Stufen in den Weltdaten. */
    public static final SavedDataType<Stufen> TYP = new SavedDataType<>(
            Identifier.fromNamespaceAndPath(ToolArts.MODID, "stufen"),
            Stufen::new,
            CODEC,
            DataFixTypes.SAVED_DATA_COMMAND_STORAGE
    );

    /** Baut die Stufen aus der gespeicherten Liste. */
    private static Stufen ausListe(List<Eintrag> eintraege) {
        Stufen neu = new Stufen();
        for (Eintrag eintrag : eintraege) {
            Werkzeugart art = Werkzeugart.ausKennung(eintrag.werkzeug());
            // Unbekannte Werkzeugarten werden übersprungen, damit das Laden
            // nicht daran scheitert.
            if (art == null) continue;
            // If the same player and kind appear twice, the later entry overwrites the earlier
            // one.
            neu.punkte
                    .computeIfAbsent(eintrag.spieler(), s -> new EnumMap<>(Werkzeugart.class))
                    .put(art, eintrag.punkte());
        }
        return neu;
    }

    private List<Eintrag> alsListe() {
        List<Eintrag> liste = new ArrayList<>();
        // The list follows HashMap order, so the order of entries in the save can change from one
        // save to the next.
        punkte.forEach((spieler, je) -> je.forEach((art, wert) ->
                liste.add(new Eintrag(spieler, art.kennung, wert))));
        return liste;
    }

    /** spieler -> werkzeugart -> punkte */
    private final Map<UUID, Map<Werkzeugart, Long>> punkte = new HashMap<>();

    /** Die Stufen des Servers, abgelegt an der Overworld. */
    public static Stufen holen(MinecraftServer server) {
        // One shared store on the overworld, whichever dimension the player is in.
        return server.overworld().getDataStorage().computeIfAbsent(TYP);
    }

    public long punkte(UUID spieler, Werkzeugart art) {
        Map<Werkzeugart, Long> je = punkte.get(spieler);
        // An unknown player or a missing kind both give 0.
        return je == null ? 0L : je.getOrDefault(art, 0L);
    }

    /** Die Stufe eines Spielers für eine Werkzeugart. */
    public int level(UUID spieler, Werkzeugart art) {
        return Kurve.levelBei(punkte(spieler, art));
    }

    /** Alle Werkzeugarten eines Spielers. */
    public Map<Werkzeugart, Long> allesVon(UUID spieler) {
        Map<Werkzeugart, Long> je = punkte.get(spieler);
        // A copy, so callers cannot change the stored points.
        return je == null ? Map.of() : Map.copyOf(je);
    }

    /** Alle, die Punkte gespeichert haben. */
    public List<UUID> spieler() {
        return List.copyOf(punkte.keySet());
    }

    /**
     * Schreibt Punkte gut und gibt die neue Stufe zurück.
     *
     * <p>Die Punkte werden bei der Summe für Level 100 gedeckelt.</p>
     */
    public int gutschreiben(UUID spieler, Werkzeugart art, int dazu) {
        // Zero or negative amounts change nothing and do not mark the data dirty.
        if (dazu <= 0) return level(spieler, art);
        Map<Werkzeugart, Long> je = punkte.computeIfAbsent(spieler, s -> new EnumMap<>(Werkzeugart.class));
        // The sum is formed as a long, so adding an int cannot overflow here.
        long neu = je.getOrDefault(art, 0L) + dazu;
        long deckel = Kurve.gesamtFuer(Kurve.HOECHSTES);
        // Example: 200_950 + 1000 is stored as 200_951, the total for level 100.
        je.put(art, Math.min(neu, deckel));
        setDirty();
        return Kurve.levelBei(je.get(art));
    }


    /** Löscht alles, was der Spieler angesammelt hatte. */
    void vergessen(UUID spieler) {
        // Marked dirty only when the player actually had an entry.
        if (punkte.remove(spieler) != null) setDirty();
    }

    /**
     * Setzt den Punktestand direkt; negative Werte werden zu 0.
     */
    public void setzen(UUID spieler, Werkzeugart art, long punkte) {
        // Only negative values are clamped; values above the level-100 total are stored as given.
        this.punkte.computeIfAbsent(spieler, s -> new EnumMap<>(Werkzeugart.class))
                .put(art, Math.max(0, punkte));
        setDirty();
    }
}

// Stand-in for Minecraft's DimensionDataStorage: saved data in data/<namespace>/<path>.json, read through the type's codec.
package net.minecraft.world.level.storage;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Path ordner;
    private final Map<SavedDataType<?>, SavedData> daten = new HashMap<>();

    public DimensionDataStorage(Path ordner) {
        this.ordner = ordner;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> typ) {
        return (T) daten.computeIfAbsent(typ, t -> laden(typ));
    }

    private Path datei(SavedDataType<?> typ) {
        // Uses a JSON file in a folder per namespace, where the game writes compressed NBT .dat
        // files.
        return ordner.resolve(typ.id().namespace()).resolve(typ.id().path() + ".json");
    }

    private <T extends SavedData> T laden(SavedDataType<T> typ) {
        try {
            Path datei = datei(typ);
            if (!Files.exists(datei)) return typ.constructor().get();
            // The type's data fix kind is ignored here; the game upgrades old saved data with it
            // before decoding.
            return typ.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(datei))).getOrThrow();
        } catch (IOException fehler) {
            throw new UncheckedIOException(fehler);
        }
    }

    /** Schreibt, was sich geändert hat. */
    @SuppressWarnings("unchecked")
    public void saveAndJoin() {
        daten.forEach((typ, wert) -> {
            if (wert.isDirty()) schreiben((SavedDataType<SavedData>) typ, wert);
        });
    }

    private <T extends SavedData> void schreiben(SavedDataType<T> typ, T wert) {
        try {
            Files.createDirectories(datei(typ).getParent());
            Files.writeString(datei(typ), typ.codec().encodeStart(JsonOps.INSTANCE, wert).getOrThrow().toString());
            wert.setDirty(false);
        } catch (IOException fehler) {
            throw new UncheckedIOException(fehler);
        }
    }
}

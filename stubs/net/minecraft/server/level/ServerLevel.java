// Stand-in for Minecraft's ServerLevel: the overworld on the server, with forced chunks, saved data and particles.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    /** Wo Spieler erscheinen. */
    public record RespawnData(BlockPos pos) {}

    private final DimensionDataStorage daten;
    private final Set<Long> erzwungen = new HashSet<>();
    private final Set<Long> tickend = new HashSet<>();

    public ServerLevel(MinecraftServer server, Path ordner) {
        super(server, false, new HashMap<>());
        this.daten = new DimensionDataStorage(ordner.resolve("data"));
    }

    public RespawnData getRespawnData() {
        // Fixed at (0, 64, 0) here, while Minecraft reads the spawn from level data.
        return new RespawnData(new BlockPos(0, 64, 0));
    }

    public DimensionDataStorage getDataStorage() {
        return daten;
    }

    public int sendParticles(Identifier teilchen, double x, double y, double z, int anzahl,
            double dx, double dy, double dz, double tempo) {
        // The particles are only printed, not sent to players. The return value is the requested
        // count, while Minecraft returns how many players received them.
        System.out.println("[particles] " + teilchen + " x" + anzahl);
        return anzahl;
    }

    public Set<Long> getForceLoadedChunks() {
        return erzwungen;
    }

    public boolean setChunkForced(int x, int z, boolean an) {
        long chunk = new ChunkPos(x, z).pack();
        return an ? erzwungen.add(chunk) : erzwungen.remove(chunk);
    }

    /** Erzwungene Chunks sind ab dem nächsten Tick geladen und ticken. */
    public boolean areEntitiesActuallyLoadedAndTicking(ChunkPos chunk) {
        return tickend.contains(chunk.pack());
    }

    public void tick() {
        tickend.clear();
        tickend.addAll(erzwungen);
        List.copyOf(wesen).forEach(Entity::tick);
    }
}

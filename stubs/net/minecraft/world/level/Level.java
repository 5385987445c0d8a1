// Stand-in for Minecraft's Level: blocks, entities and game time; the server's or the client's view.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    protected final MinecraftServer server;
    private final boolean clientSeite;
    private final Map<BlockPos, BlockState> bloecke;
    private final Map<BlockPos, BlockEntity> inhalte = new HashMap<>();
    protected final List<Entity> wesen = new ArrayList<>();
    public final Random random = new Random();

    protected Level(MinecraftServer server, boolean clientSeite, Map<BlockPos, BlockState> bloecke) {
        this.server = server;
        this.clientSeite = clientSeite;
        this.bloecke = bloecke;
    }

    /** Die Sicht des Clients auf diese Welt: dieselben Blöcke, dieselbe Zeit. */
    public Level clientSeite() {
        return new Level(server, true, bloecke);
    }

    public boolean isClientSide() {
        return clientSeite;
    }

    public MinecraftServer getServer() {
        return clientSeite ? null : server;
    }

    public long getGameTime() {
        return server.getTickCount();
    }

    /**
     * Empty on the client side here, where the game's client level lists the players it knows.
     */
    public List<ServerPlayer> players() {
        return clientSeite ? List.of() : server.getPlayerList().getPlayers();
    }

    public BlockState getBlockState(BlockPos stelle) {
        return bloecke.getOrDefault(stelle, Blocks.AIR.defaultBlockState());
    }

    /**
     * Ignores the flags and always returns true; the game returns false when nothing changes, such
     * as when the state already there is set again.
     */
    public boolean setBlock(BlockPos stelle, BlockState zustand, int art) {
        if (zustand.isAir()) bloecke.remove(stelle); else bloecke.put(stelle, zustand);
        inhalte.remove(stelle);
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos stelle) {
        return inhalte.get(stelle);
    }

    public void setBlockEntity(BlockEntity inhalt) {
        inhalte.put(inhalt.getBlockPos(), inhalt);
    }

    public boolean setBlockAndUpdate(BlockPos stelle, BlockState zustand) {
        return setBlock(stelle, zustand, 3);
    }

    /** Nimmt den Block fort, mit Beute wie ohne Werkzeug. */
    public boolean destroyBlock(BlockPos stelle, boolean beute, Entity wer) {
        BlockState zustand = getBlockState(stelle);
        if (zustand.isAir()) return false;
        setBlock(stelle, Blocks.AIR.defaultBlockState(), 3);
        if (beute) zustand.getBlock().fallenLassen(this, stelle, ItemStack.EMPTY);
        return true;
    }

    /** Ein neues Wesen: der Loader darf es abweisen, sonst ist es danach in der Welt. */
    public boolean addFreshEntity(Entity neu) {
        if (!MinecraftServer.lader.betritt(neu, this)) return false;
        wesen.add(neu);
        MinecraftServer.lader.geladen(neu, this);
        return true;
    }

    public void entfernen(Entity weg) {
        wesen.remove(weg);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> klasse, AABB bereich) {
        return getEntitiesOfClass(klasse, bereich, e -> true);
    }

    /**
     * Checks only whether the entity's position lies in the box, where the game tests its bounding
     * box for overlap.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> klasse, AABB bereich, Predicate<? super T> passt) {
        return wesen.stream().filter(klasse::isInstance).map(klasse::cast)
                .filter(e -> !e.isRemoved() && bereich.contains(e.getX(), e.getY(), e.getZ()) && passt.test(e)).toList();
    }

    /**
     * Only prints the sound's name; the game sends the sound to nearby players.
     */
    public void playSound(Player ausser, BlockPos stelle, SoundEvent ton, SoundSource art, float laut, float hoehe) {
        System.out.println("[sound] " + ton.location());
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }
}

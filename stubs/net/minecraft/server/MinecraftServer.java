// Stand-in for Minecraft's MinecraftServer: world, players, operators, commands, ticks and saving, in one process.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class MinecraftServer {
    static {
        // Wie der Bootstrap des Spiels: Blöcke und Gegenstände sind angelegt, bevor jemand sie beim Namen sucht.
        List.of(Blocks.AIR, Items.BOW);
    }

    /** Der Loader in Betrieb; das Spiel meldet ihm, was geschieht. */
    public static Lader lader = new Lader() {};

    private final Path ordner;
    private final ServerLevel welt;
    private final PlayerList spieler = new PlayerList();
    private final Set<UUID> ops = new HashSet<>();
    private final CommandDispatcher<CommandSourceStack> befehle = new CommandDispatcher<>();
    private long zeit;

    public MinecraftServer(Path ordner) {
        this.ordner = ordner;
        this.welt = new ServerLevel(this, ordner);
    }

    public ServerLevel overworld() { return welt; }
    public PlayerList getPlayerList() { return spieler; }
    public Path getFile(String name) { return ordner.resolve(name); }
    public long getTickCount() { return zeit; }
    public CommandDispatcher<CommandSourceStack> befehle() { return befehle; }

    /** Lässt den Loader die Befehle eintragen. */
    public void starten() {
        lader.befehle(befehle);
    }

    public void tickServer() {
        zeit++;
        welt.tick();
    }

    public boolean istOp(ServerPlayer wer) { return ops.contains(wer.getUUID()); }
    public void op(ServerPlayer wer) { ops.add(wer.getUUID()); }

    public CommandSourceStack quelle(ServerPlayer wer) {
        // Operators always get level 4 here, unlike Minecraft, where the level comes from the ops
        // list and server settings.
        return new CommandSourceStack(this, wer, istOp(wer) ? 4 : 0);
    }

    /** Ein Spieler tritt bei (offline: die UUID folgt aus dem Namen); am lokalen Client erhält er sein Gegenstück. */
    public ServerPlayer beitreten(String name, String sprache, boolean lokal) throws IOException {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer neu = new ServerPlayer(this, welt, new GameProfile(id, name), new ClientInformation(sprache));
        neu.connection = new ServerGamePacketListenerImpl(neu, lokal);
        spieler.getPlayers().add(neu);
        merken(neu.getGameProfile());
        Minecraft mc = Minecraft.getInstance();
        if (lokal && mc != null) mc.player = new Player(mc.level, neu.getGameProfile(), neu.getInventory());
        lader.angemeldet(neu);
        return neu;
    }

    public void verlassen(ServerPlayer wer) {
        lader.abgemeldet(wer);
        spieler.getPlayers().remove(wer);
        wer.connection = null;
    }

    /** Alle gehen, dann wird gespeichert. */
    public void stopServer() {
        List.copyOf(spieler.getPlayers()).forEach(this::verlassen);
        // Only the saved-data storage is written here, not chunks or player files, unlike
        // Minecraft's shutdown, which saves both.
        welt.getDataStorage().saveAndJoin();
    }

    /** Trägt den Spieler in usercache.json ein. */
    private void merken(GameProfile profil) throws IOException {
        Path datei = getFile("usercache.json");
        JsonArray liste = new JsonArray();
        if (Files.exists(datei)) {
            JsonParser.parseString(Files.readString(datei)).getAsJsonArray().forEach(e -> {
                if (!e.getAsJsonObject().get("uuid").getAsString().equals(profil.id().toString())) liste.add(e);
            });
        }
        // Entries carry only name and uuid, unlike Minecraft's usercache.json, which also stores
        // an expiresOn field.
        JsonObject eintrag = new JsonObject();
        eintrag.addProperty("name", profil.name());
        eintrag.addProperty("uuid", profil.id().toString());
        liste.add(eintrag);
        Files.createDirectories(ordner);
        Files.writeString(datei, liste.toString());
    }
}

// Game stand-in: the host's session: starts the game with the chosen loader and turns input lines into player actions.
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.impl.FabricStarter;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.ForgeStarter;
import net.neoforged.fml.loading.NeoStarter;

public final class Sitzung {
    private final MinecraftServer server;
    private final ServerLevel welt;

    private Sitzung(MinecraftServer server) {
        this.server = server;
        this.welt = server.overworld();
    }

    /** Startet das Spiel und führt jede Zeile der Eingabe aus, bis {@code quit} oder ihr Ende; dann wird gespeichert. */
    public static void laufen(String[] args) throws Exception {
        Map<String, String> werte = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--dedicated")) werte.put(args[i], "");
            else werte.put(args[i], args[++i]);
        }
        boolean client = !werte.containsKey("--dedicated");
        MinecraftServer server = new MinecraftServer(Path.of(werte.getOrDefault("--gameDir", "run")));
        if (client) Minecraft.starten(server);
        MinecraftServer.lader = switch (werte.getOrDefault("--loader", "neoforge")) {
            case "neoforge" -> new NeoStarter(client);
            case "forge" -> new ForgeStarter(client);
            case "fabric" -> new FabricStarter(client);
            default -> throw new IllegalArgumentException("--loader fabric|forge|neoforge");
        };
        server.starten();
        ServerPlayer ich = server.beitreten(werte.getOrDefault("--username", "Player"), "en_us", client);
        server.op(ich);
        Sitzung sitzung = new Sitzung(server);
        BufferedReader eingabe = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String zeile; (zeile = eingabe.readLine()) != null && !zeile.trim().equals("quit"); ) {
            if (zeile.isBlank()) continue;
            System.out.println("> " + zeile.strip());
            try {
                sitzung.tun(ich, zeile.stripLeading());
            } catch (Exception fehler) {
                System.out.println("[host] cannot do that: " + fehler);
            }
        }
        server.stopServer();
    }

    private void tun(ServerPlayer wer, String zeile) throws Exception {
        String[] w = zeile.strip().split(" +");
        switch (w[0]) {
            case "hold" -> wer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(gibt(Item.nachId(w[1]), w[1])));
            case "gamemode" -> wer.modus = gibt(List.of("survival", "creative", "spectator").contains(w[1]) ? w[1] : null, w[1]);
            case "place" -> welt.setBlockAndUpdate(stelle(w), block(w[4]));
            case "break" -> abbauen(wer, stelle(w));
            case "use" -> MinecraftServer.lader.benutzt(wer, InteractionHand.MAIN_HAND);
            case "attack" -> angreifen(wer, w[1]);
            case "shoot" -> schiessen(wer, w[1]);
            case "drop" -> welt.addFreshEntity(new FallingBlockEntity(welt, stelle(w), block(w[4])));
            case "wait" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tickServer();
            }
            case "hud" -> gibt(Minecraft.getInstance(), "client").gui.zeichnen();
            case "click" -> {
                ChestMenu menue = gibt(wer.containerMenu, "menu");
                menue.clicked(Integer.parseInt(w[1]), 0, ContainerInput.PICKUP, wer);
                wer.connection.zeigen("cursor", menue.getCarried().getHoverName());
            }
            case "close" -> {
                gibt(wer.containerMenu, "menu").removed(wer);
                wer.containerMenu = null;
            }
            case "suggest" -> System.out.println("[suggest] " + String.join(" ", server.befehle()
                    .getCompletionSuggestions(zeile.substring(8), server.quelle(wer)).join().getList()));
            case "join" -> server.beitreten(w[1], w.length > 2 ? w[2] : "en_us", false);
            case "leave" -> server.verlassen(spieler(w[1]));
            case "op" -> server.op(spieler(w[1]));
            case "as" -> tun(spieler(w[1]), zeile.substring(zeile.indexOf(w[1]) + w[1].length()).trim());
            default -> befehl(wer, zeile);
        }
    }

    private void befehl(ServerPlayer wer, String zeile) {
        if (!zeile.startsWith("/")) throw new IllegalArgumentException("unknown action " + zeile);
        try {
            server.befehle().execute(zeile.substring(1), server.quelle(wer));
        } catch (CommandSyntaxException fehler) {
            wer.sendSystemMessage(Component.literal(fehler.getMessage()), false);
        }
    }

    /**
     * Der Client gräbt, bis sein Fortschritt voll ist; so viele Ticks vergehen. Dann prüft der Server mit
     * seinem eigenen Fortschritt (wie das Spiel: mindestens 0,7) und bricht den Block.
     */
    private void abbauen(ServerPlayer wer, BlockPos stelle) {
        BlockState zustand = welt.getBlockState(stelle);
        Player graeber = wer.connection.lokal ? Minecraft.getInstance().player : wer;
        float fortschritt = wer.isCreative() ? 1 : zustand.getDestroyProgress(graeber, graeber.level(), stelle);
        if (zustand.isAir() || fortschritt <= 0) {
            wer.connection.zeigen("break", "cannot break " + zustand);
            return;
        }
        int ticks = (int) Math.ceil(1 / fortschritt);
        for (int i = 0; i < ticks; i++) server.tickServer();
        boolean fertig = (wer.isCreative() || zustand.getDestroyProgress(wer, welt, stelle) * (ticks + 1) >= 0.7f)
                && wer.gameMode.destroyBlock(stelle);
        wer.connection.zeigen("break", zustand + (fertig ? " broken" : " not broken") + " after " + ticks + " ticks");
    }

    /** Ein frisches Tier oder Monster neben dem Spieler, geschlagen mit der Hand, bis es stirbt. */
    private void angreifen(ServerPlayer wer, String art) {
        LivingEntity ziel = erscheinen(wer, art, 1, 0);
        while (!ziel.isRemoved()) {
            float vorher = ziel.getHealth();
            // The blows come with no ticks between them and bypass the game's Player.attack, so
            // there is no attack-cooldown scaling, critical hit or sweep, and a refused hit ends
            // the loop.
            if (!ziel.hurtServer(welt, welt.damageSources().playerAttack(wer), wer.getMainHandItem().angriffsschaden())) break;
            getroffen(wer, ziel, vorher);
        }
    }

    /** Ein voll gespannter Pfeil; dann trifft jeder fliegende Pfeil des Spielers das frische Ziel, solange es lebt. */
    private void schiessen(ServerPlayer wer, String art) {
        ItemStack bogen = wer.getMainHandItem();
        gibt(bogen.getItem() instanceof BowItem ? bogen : null, "bow in hand");
        LivingEntity ziel = erscheinen(wer, art, 0, 5);
        Arrow pfeil = new Arrow(welt, wer, new ItemStack(Items.ARROW), bogen);
        // A speed of 3 along z is what the game's bow gives at full draw: power 1 times 3.
        pfeil.setDeltaMovement(new Vec3(0, 0, 3));
        welt.addFreshEntity(pfeil);
        List<AbstractArrow> fliegend = welt.getEntitiesOfClass(AbstractArrow.class,
                new AABB(wer.blockPosition()).inflate(1000), p -> p.getOwner() == wer);
        wer.connection.zeigen("shoot", fliegend.size() + " arrows");
        // Arrows left over from earlier shots count too, and every arrow visited is discarded
        // whether or not its hit lands, while in the game only an arrow that reaches the target in
        // flight does damage.
        for (AbstractArrow p : fliegend) {
            if (ziel.isRemoved()) break;
            float vorher = ziel.getHealth();
            if (ziel.hurtServer(welt, welt.damageSources().arrow(p, wer), p.schaden())) getroffen(wer, ziel, vorher);
            p.discard();
        }
    }

    private LivingEntity erscheinen(ServerPlayer wer, String art, int dx, int dz) {
        LivingEntity ziel = (LivingEntity) gibt(EntityTypes.nachId(art), art).create(welt, EntitySpawnReason.COMMAND);
        ziel.setPos(wer.getX() + dx, wer.getY(), wer.getZ() + dz);
        welt.addFreshEntity(ziel);
        return ziel;
    }

    private void getroffen(ServerPlayer wer, LivingEntity ziel, float vorher) {
        wer.connection.zeigen("hit", ziel + " " + (vorher - ziel.getHealth()) + " damage, "
                + (ziel.isRemoved() ? "dead" : ziel.getHealth() + " health left"));
    }

    private static BlockPos stelle(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    private static BlockState block(String id) {
        return gibt(Block.nachId(id), id).defaultBlockState();
    }

    private ServerPlayer spieler(String name) {
        return gibt(server.getPlayerList().getPlayerByName(name), name);
    }

    private static <T> T gibt(T wert, String was) {
        if (wert == null) throw new IllegalArgumentException("no " + was);
        return wert;
    }
}

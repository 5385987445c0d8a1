package de.briravo.toolarts;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** Faellt ganze Baeume: sucht das zusammenhaengende Holz ab dem Startblock und nimmt die Blaetter rundherum
 *  mit. Eine Runde faellt hoechstens {@code HOECHSTENS} Blocks.
 */
public final class Baumwirkung {

    /** Eine Runde faellt nicht mehr als so viele Blocks. */
    private static final int HOECHSTENS = 256;

    private Baumwirkung() {}

    /** Faellt alles mit {@code start} verbundene Holz auf gleicher Hoehe und darueber bis zu {@code reichweite}
     *  Manhattan-Schritten Abstand, samt angrenzender Blaetter. Gibt zurueck, wie viele Blocks wirklich weggingen. */
    public static int faellen(ServerLevel welt, ServerPlayer spieler, BlockPos start, int reichweite) {
        // Zusammenhaengenden Stamm ermitteln: ueber Nachbarn verbundenes Holz statt alles im Kubus,
        // damit nicht der Nachbarstamm mitkommt, wenn der Wald dicht ist.
        Set<BlockPos> stamm = new HashSet<>();
        // Breadth-first search: poll takes from the head, so wood closest to the start is found
        // first.
        Deque<BlockPos> offen = new ArrayDeque<>();
        // The start goes in unchecked, even if it no longer holds a log.
        stamm.add(start);
        offen.add(start);
        // The limit is checked once per dequeued block, so one block's neighbours can push the set
        // up to 25 past HOECHSTENS.
        while (!offen.isEmpty() && stamm.size() < HOECHSTENS) {
            BlockPos hier = offen.poll();
            for (BlockPos nachbar : umgebung(hier)) {
                // Nur nach oben oder gleichbleibend - der Baum waechst nach oben.
                if (nachbar.getY() < start.getY()) continue;
                if (stamm.contains(nachbar)) continue;
                // Distance counts from the start, not from the current block. With reach 10, a log
                // 3 across, 6 up and 1 sideways is still taken.
                if (nachbar.distManhattan(start) > reichweite) continue;
                if (welt.getBlockState(nachbar).is(BlockTags.LOGS)) {
                    stamm.add(nachbar);
                    offen.add(nachbar);
                }
            }
        }
        // Blaetter, die direkt am Stamm liegen, dazunehmen.
        List<BlockPos> alles = new ArrayList<>(stamm);
        for (BlockPos holz : stamm) {
            // Checked per log, so the leaves of one log can overshoot the limit.
            if (alles.size() >= HOECHSTENS) break;
            for (BlockPos nachbar : umgebung(holz)) {
                BlockState zustand = welt.getBlockState(nachbar);
                // Logs come first in the list and leaves after them, so the whole trunk is broken
                // before any leaf.
                if (zustand.is(BlockTags.LEAVES) && !alles.contains(nachbar)) {
                    alles.add(nachbar);
                }
            }
        }
        int gefallen = 0;
        for (BlockPos stelle : alles) {
            // The start is part of the search but is never broken here and does not count in the
            // return value.
            if (stelle.equals(start)) continue; // Den Startblock auslassen.
            // Read again because earlier breaks in this loop may have changed the block at this
            // spot.
            BlockState zustand = welt.getBlockState(stelle);
            // Stamm-Blocks im Spielermodus abbauen, alles andere direkt mit Drops zerstoeren.
            boolean istStamm = zustand.is(BlockTags.LOGS);
            boolean weg;
            if (istStamm) {
                // Breaking as the player applies tool wear and the normal breaking rules to each
                // log.
                weg = spieler.gameMode.destroyBlock(stelle);
            } else {
                weg = welt.destroyBlock(stelle, true, spieler);
            }
            if (weg) gefallen++;
            // Keine Axt mehr in der Hand (etwa zerbrochen) - aufhoeren.
            ItemStack inDerHand = spieler.getMainHandItem();
            // Checked after every block, so a broken axe stops the felling at once.
            if (inDerHand.isEmpty() || Werkzeugart.von(inDerHand) != Werkzeugart.AXT) break;
        }
        return gefallen;
    }

    /** Die 26 Positionen im 3x3-Kubus ohne die Mitte. */
    private static List<BlockPos> umgebung(BlockPos mitte) {
        List<BlockPos> liste = new ArrayList<>(26);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) continue;
                    liste.add(mitte.offset(dx, dy, dz));
                }
            }
        }
        return liste;
    }
}

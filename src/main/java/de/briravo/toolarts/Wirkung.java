package de.briravo.toolarts;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Flächiges Abbauen für aktive Fähigkeiten, etwa den Aderbrecher.
 */
public final class Wirkung {

  /** Erze nach dem gemeinsamen c-Tag. */
  static final TagKey<Block> ERZE =
      TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("c", "ores"));

  /** Mehr Blöcke fallen nicht auf einen Schlag. */
  private static final int HOECHSTENS = 256;

  private Wirkung() {
  }

  /**
   * Baut zusammenhängende passende Blöcke um den Start ab, über alle 26
   * Nachbarn und höchstens bis zur Manhattan-Reichweite. Hört auf, sobald
   * der Spieler kein Werkzeug mehr in der Hand hält.
   */
  private static int ausbreiten(ServerLevel welt, ServerPlayer spieler, BlockPos start,
      int reichweite, Predicate<BlockState> passt) {
    // This is breadth-first from the start. The start block itself is never queued for breaking,
    // only its neighbours.
    Set<BlockPos> gesehen = new HashSet<>();
    Deque<BlockPos> offen = new ArrayDeque<>();
    List<BlockPos> abbauen = new ArrayList<>();
    gesehen.add(start);
    offen.add(start);
    while (!offen.isEmpty() && abbauen.size() < HOECHSTENS) {
      BlockPos hier = offen.poll();
      for (BlockPos nachbar : nachbarn(hier)) {
        // With diagonal neighbours, a single step can add up to 3 to the Manhattan distance. A
        // position is marked seen even when out of reach, so it is never checked twice.
        if (!gesehen.add(nachbar) || nachbar.distManhattan(start) > reichweite) {
          continue;
        }
        BlockState zustand = welt.getBlockState(nachbar);
        if (zustand.isAir() || !passt.test(zustand)) {
          continue;
        }
        abbauen.add(nachbar);
        offen.add(nachbar);
        // Stops at 256 blocks; the outer loop condition then ends as well.
        if (abbauen.size() >= HOECHSTENS) {
          break;
        }
      }
    }
    int gefallen = 0;
    // All positions are collected before any block breaks, so breaking cannot change which blocks
    // were found.
    for (BlockPos stelle : abbauen) {
      // Das Werkzeug übersteht nicht jeden Block, dann geht jeder weitere
      // Schlag ins Leere.
      if (spieler.gameMode.destroyBlock(stelle)) {
        gefallen++;
      }
      ItemStack inDerHand = spieler.getMainHandItem();
      if (inDerHand.isEmpty() || Werkzeugart.von(inDerHand) == null) {
        break;
      }
    }
    // Counts only the blocks that actually broke.
    return gefallen;
  }

  private static List<BlockPos> nachbarn(BlockPos mitte) {
    List<BlockPos> liste = new ArrayList<>(26);
    for (int dx = -1; dx <= 1; dx++) {
      for (int dy = -1; dy <= 1; dy++) {
        for (int dz = -1; dz <= 1; dz++) {
          if (dx != 0 || dy != 0 || dz != 0) {
            liste.add(mitte.offset(dx, dy, dz));
          }
        }
      }
    }
    return liste;
  }

  /** Der Aderbrecher: Was von dieser Blockart in der Nähe steckt, fällt mit. */
  public static int ader(ServerLevel welt, ServerPlayer spieler, BlockPos start,
      BlockState getroffen, int reichweite) {
    Block art = getroffen.getBlock();
    // Matches the same block in any state; other ores do not join the vein.
    return ausbreiten(welt, spieler, start, reichweite, zustand -> zustand.is(art));
  }

  public static boolean istErz(BlockState zustand) {
    return zustand.is(ERZE);
  }
}

package de.briravo.toolarts;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Wie viel ein abgebauter Block zu den Levelpunkten des benutzten Werkzeugs beitraegt.
 *  Feste Werte fuer eingetragene Bloecke (Erze nach Seltenheit gestaffelt), alle anderen
 *  grob nach ihrer Haerte (defaultDestroyTime). Pflanzen und Ernte sind wertlos. */

public final class Blockwert {

    /** Wertlose Bloecke: bringen keine Punkte. */
    private static final int WERTLOS = 0;

    private Blockwert() {}

    // Feste Werte pro Block; alles andere folgt der Haerte in fuer().
    private static final Map<Block, Integer> TABELLE = new HashMap<>();

    static {
        // Wertlos: Pflanzen, Ernte und Schnee.
        w(WERTLOS, Blocks.WHEAT, Blocks.CARROTS, Blocks.POTATOES, Blocks.BEETROOTS, Blocks.PUMPKIN, Blocks.MELON,
                Blocks.SUGAR_CANE, Blocks.BAMBOO, Blocks.CACTUS, Blocks.KELP, Blocks.KELP_PLANT, Blocks.NETHER_WART,
                Blocks.COCOA, Blocks.SWEET_BERRY_BUSH, Blocks.CAVE_VINES, Blocks.CAVE_VINES_PLANT,
                Blocks.TWISTING_VINES, Blocks.WEEPING_VINES, Blocks.SNOW, Blocks.SHORT_GRASS, Blocks.TALL_GRASS,
                Blocks.FERN);

        // Haeufige Grundbloecke: 1 Punkt.
        w(1, Blocks.STONE, Blocks.COBBLESTONE, Blocks.DEEPSLATE, Blocks.COBBLED_DEEPSLATE, Blocks.NETHERRACK,
                Blocks.END_STONE, Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.SAND, Blocks.RED_SAND, Blocks.GRAVEL,
                Blocks.CLAY, Blocks.SOUL_SAND, Blocks.SOUL_SOIL, Blocks.ANDESITE, Blocks.DIORITE, Blocks.GRANITE,
                Blocks.TUFF, Blocks.CALCITE, Blocks.DRIPSTONE_BLOCK, Blocks.BASALT, Blocks.BLACKSTONE,
                Blocks.MOSS_BLOCK, Blocks.MUD);

        // Erze, nach Seltenheit gestaffelt. Kohle und Kupfer unten, Smaragd oben.
        w(3, Blocks.COAL_ORE, Blocks.DEEPSLATE_COAL_ORE, Blocks.NETHER_QUARTZ_ORE, Blocks.COPPER_ORE,
                Blocks.DEEPSLATE_COPPER_ORE);
        w(5, Blocks.IRON_ORE, Blocks.DEEPSLATE_IRON_ORE);
        w(8, Blocks.GOLD_ORE, Blocks.DEEPSLATE_GOLD_ORE, Blocks.NETHER_GOLD_ORE, Blocks.REDSTONE_ORE,
                Blocks.DEEPSLATE_REDSTONE_ORE, Blocks.LAPIS_ORE, Blocks.DEEPSLATE_LAPIS_ORE);
        w(25, Blocks.DIAMOND_ORE, Blocks.DEEPSLATE_DIAMOND_ORE);
        w(30, Blocks.EMERALD_ORE, Blocks.DEEPSLATE_EMERALD_ORE);

        // Besonders seltene oder harte Bloecke (Antiker Schutt, Obsidian).
        w(50, Blocks.ANCIENT_DEBRIS);
        // Blocks in the table skip the hardness rule below, so their fixed value always applies.
        w(10, Blocks.OBSIDIAN);
        w(20, Blocks.CRYING_OBSIDIAN);

        // Baeume: Holz ist nicht sonderlich viel wert.
        w(1, Blocks.OAK_LOG, Blocks.SPRUCE_LOG, Blocks.BIRCH_LOG, Blocks.JUNGLE_LOG, Blocks.ACACIA_LOG,
                Blocks.DARK_OAK_LOG, Blocks.MANGROVE_LOG, Blocks.CHERRY_LOG, Blocks.PALE_OAK_LOG, Blocks.CRIMSON_STEM,
                Blocks.WARPED_STEM);
    }

    /**
     * A later call for the same block replaces the earlier value, so the order inside the static
     * block decides.
     */
    private static void w(int punkte, Block... bloecke) {
        for (Block block : bloecke) TABELLE.put(block, punkte);
    }

    /** Wie viel der {@code zustand} Block Punkte bringt (0, wenn wertlos). Nicht eingetragene Bloecke
     *  bekommen einen Schaetzwert nach ihrer Haerte. */
    public static int fuer(BlockState zustand) {
        // Looked up by block, not by state, so every state of a block has the same value.
        Integer fest = TABELLE.get(zustand.getBlock());
        if (fest != null) return fest;
        float haerte = zustand.getBlock().defaultDestroyTime();
        // A negative hardness marks a block that cannot be broken.
        if (haerte < 0.0f)  return WERTLOS;  // die unzerstoerbaren Bloecke (Grundgestein und aehnliche)
        // Hardness from 0 up to 0.5 also gives nothing, including blocks that break instantly.
        if (haerte < 0.5f)  return WERTLOS;  // sehr weiche Bloecke: kein Wert
        // Steps: 2.0 gives 1, 5.0 gives 3, and anything from 10.0 upward gives 8.
        if (haerte < 3.0f)  return 1;
        if (haerte < 10.0f) return 3;
        return 8;
    }
}

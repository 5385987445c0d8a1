// Stand-in for Minecraft's Blocks: the blocks the code names, with hardness, tags and tool tier as in the game.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class Blocks {
    private Blocks() {}

    static final TagKey<Block> ERZE = TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("c", "ores"));
    private static final TagKey<Block> P = BlockTags.MINEABLE_WITH_PICKAXE;
    private static final TagKey<Block> S = BlockTags.MINEABLE_WITH_SHOVEL;
    private static final TagKey<Block> A = BlockTags.MINEABLE_WITH_AXE;

    public static final Block AIR = b("air", 0);
    public static final Block BEDROCK = b("bedrock", -1);
    public static final Block TORCH = b("torch", 0);

    // Pflanzen, Ernte und Schnee.
    public static final Block WHEAT = b("wheat", 0);
    public static final Block CARROTS = b("carrots", 0);
    public static final Block POTATOES = b("potatoes", 0);
    public static final Block BEETROOTS = b("beetroots", 0);
    public static final Block PUMPKIN = b("pumpkin", 1, A);
    public static final Block MELON = b("melon", 1, A);
    public static final Block SUGAR_CANE = b("sugar_cane", 0);
    public static final Block BAMBOO = b("bamboo", 1, A);
    public static final Block CACTUS = b("cactus", 0.4f);
    public static final Block KELP = b("kelp", 0);
    public static final Block KELP_PLANT = b("kelp_plant", 0);
    public static final Block NETHER_WART = b("nether_wart", 0);
    public static final Block COCOA = b("cocoa", 0.2f, A);
    public static final Block SWEET_BERRY_BUSH = b("sweet_berry_bush", 0);
    public static final Block CAVE_VINES = b("cave_vines", 0);
    public static final Block CAVE_VINES_PLANT = b("cave_vines_plant", 0);
    public static final Block TWISTING_VINES = b("twisting_vines", 0);
    public static final Block WEEPING_VINES = b("weeping_vines", 0);
    public static final Block SNOW = b("snow", 0.1f, S);
    public static final Block SHORT_GRASS = b("short_grass", 0);
    public static final Block TALL_GRASS = b("tall_grass", 0);
    public static final Block FERN = b("fern", 0);

    // Gestein und Erde.
    public static final Block COBBLESTONE = b("cobblestone", 2, P);
    public static final Block STONE = new Block("stone", 1.5f, 0, COBBLESTONE.asItem(), P);
    public static final Block COBBLED_DEEPSLATE = b("cobbled_deepslate", 3.5f, P);
    public static final Block DEEPSLATE = new Block("deepslate", 3, 0, COBBLED_DEEPSLATE.asItem(), P);
    public static final Block NETHERRACK = b("netherrack", 0.4f, P);
    public static final Block END_STONE = b("end_stone", 3, P);
    public static final Block DIRT = b("dirt", 0.5f, S);
    public static final Block GRASS_BLOCK = new Block("grass_block", 0.6f, 0, DIRT.asItem(), S);
    public static final Block SAND = b("sand", 0.5f, S);
    public static final Block RED_SAND = b("red_sand", 0.5f, S);
    public static final Block GRAVEL = b("gravel", 0.6f, S);
    public static final Block CLAY = b("clay", 0.6f, S);
    public static final Block SOUL_SAND = b("soul_sand", 0.5f, S);
    public static final Block SOUL_SOIL = b("soul_soil", 0.5f, S);
    public static final Block ANDESITE = b("andesite", 1.5f, P);
    public static final Block DIORITE = b("diorite", 1.5f, P);
    public static final Block GRANITE = b("granite", 1.5f, P);
    public static final Block TUFF = b("tuff", 1.5f, P);
    public static final Block CALCITE = b("calcite", 0.75f, P);
    public static final Block DRIPSTONE_BLOCK = b("dripstone_block", 1.5f, P);
    public static final Block BASALT = b("basalt", 1.25f, P);
    public static final Block BLACKSTONE = b("blackstone", 1.5f, P);
    public static final Block MOSS_BLOCK = b("moss_block", 0.1f);
    public static final Block MUD = b("mud", 0.5f, S);

    // Erze: Stufe 1 braucht Stein, 2 Eisen, 3 Diamant.
    public static final Block COAL_ORE = erz("coal_ore", 3, 0, Items.COAL);
    public static final Block DEEPSLATE_COAL_ORE = erz("deepslate_coal_ore", 4.5f, 0, Items.COAL);
    public static final Block NETHER_QUARTZ_ORE = erz("nether_quartz_ore", 3, 0, Items.QUARTZ);
    /**
     * Copper, iron and gold ores each yield an experience orb under Block's drop rule, which the
     * game's ores of those kinds never give; copper also drops one raw copper before Fortune here,
     * where the game drops two to five.
     */
    public static final Block COPPER_ORE = erz("copper_ore", 3, 1, Items.RAW_COPPER);
    public static final Block DEEPSLATE_COPPER_ORE = erz("deepslate_copper_ore", 4.5f, 1, Items.RAW_COPPER);
    public static final Block IRON_ORE = erz("iron_ore", 3, 1, Items.RAW_IRON);
    public static final Block DEEPSLATE_IRON_ORE = erz("deepslate_iron_ore", 4.5f, 1, Items.RAW_IRON);
    public static final Block GOLD_ORE = erz("gold_ore", 3, 2, Items.RAW_GOLD);
    public static final Block DEEPSLATE_GOLD_ORE = erz("deepslate_gold_ore", 4.5f, 2, Items.RAW_GOLD);
    /**
     * Drops one gold nugget before Fortune here; the game drops two to six.
     */
    public static final Block NETHER_GOLD_ORE = erz("nether_gold_ore", 3, 0, Items.GOLD_NUGGET);
    /**
     * Drops one redstone before Fortune here, where the game drops four or five.
     */
    public static final Block REDSTONE_ORE = erz("redstone_ore", 3, 2, Items.REDSTONE);
    public static final Block DEEPSLATE_REDSTONE_ORE = erz("deepslate_redstone_ore", 4.5f, 2, Items.REDSTONE);
    /**
     * Drops one lapis lazuli before Fortune here; the game drops four to nine.
     */
    public static final Block LAPIS_ORE = erz("lapis_ore", 3, 1, Items.LAPIS_LAZULI);
    public static final Block DEEPSLATE_LAPIS_ORE = erz("deepslate_lapis_ore", 4.5f, 1, Items.LAPIS_LAZULI);
    public static final Block DIAMOND_ORE = erz("diamond_ore", 3, 2, Items.DIAMOND);
    public static final Block DEEPSLATE_DIAMOND_ORE = erz("deepslate_diamond_ore", 4.5f, 2, Items.DIAMOND);
    public static final Block EMERALD_ORE = erz("emerald_ore", 3, 2, Items.EMERALD);
    public static final Block DEEPSLATE_EMERALD_ORE = erz("deepslate_emerald_ore", 4.5f, 2, Items.EMERALD);
    public static final Block ANCIENT_DEBRIS = new Block("ancient_debris", 30, 3, null, P, ERZE);
    public static final Block OBSIDIAN = new Block("obsidian", 50, 3, null, P);
    public static final Block CRYING_OBSIDIAN = new Block("crying_obsidian", 50, 3, null, P);

    // Bäume.
    public static final Block OAK_LOG = stamm("oak_log");
    public static final Block SPRUCE_LOG = stamm("spruce_log");
    public static final Block BIRCH_LOG = stamm("birch_log");
    public static final Block JUNGLE_LOG = stamm("jungle_log");
    public static final Block ACACIA_LOG = stamm("acacia_log");
    public static final Block DARK_OAK_LOG = stamm("dark_oak_log");
    public static final Block MANGROVE_LOG = stamm("mangrove_log");
    public static final Block CHERRY_LOG = stamm("cherry_log");
    public static final Block PALE_OAK_LOG = stamm("pale_oak_log");
    public static final Block CRIMSON_STEM = stamm("crimson_stem");
    public static final Block WARPED_STEM = stamm("warped_stem");
    /**
     * Drops nothing under Block's leaf rule, while the game's oak leaves can drop saplings, sticks
     * and apples; they also lack the hoe tag the game gives them.
     */
    public static final Block OAK_LEAVES = b("oak_leaves", 0.2f, BlockTags.LEAVES);

    @SafeVarargs
    private static Block b(String id, float haerte, TagKey<Block>... tags) {
        return new Block(id, haerte, 0, null, tags);
    }

    private static Block erz(String id, float haerte, int stufe, Item beute) {
        return new Block(id, haerte, stufe, beute, P, ERZE);
    }

    private static Block stamm(String id) {
        return b(id, 2, A, BlockTags.LOGS);
    }
}

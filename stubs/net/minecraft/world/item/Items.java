// Stand-in for Minecraft's Items: the items the code names, with tier, mining speed, durability and attack damage as in the game.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;

public final class Items {
    private Items() {}

    public static final Item STICK = new Item("stick");
    public static final Item ARROW = new Item("arrow");
    public static final Item NETHER_STAR = new Item("nether_star");
    public static final Item DIAMOND = new Item("diamond");
    public static final Item EMERALD = new Item("emerald");
    public static final Item COAL = new Item("coal");
    public static final Item QUARTZ = new Item("quartz");
    public static final Item RAW_COPPER = new Item("raw_copper");
    public static final Item RAW_IRON = new Item("raw_iron");
    public static final Item RAW_GOLD = new Item("raw_gold");
    public static final Item GOLD_NUGGET = new Item("gold_nugget");
    public static final Item REDSTONE = new Item("redstone");
    public static final Item LAPIS_LAZULI = new Item("lapis_lazuli");

    public static final Item WOODEN_PICKAXE = new Item("wooden_pickaxe", ItemTags.PICKAXES, BlockTags.MINEABLE_WITH_PICKAXE, 0, 2, 59, 2);
    public static final Item IRON_PICKAXE = new Item("iron_pickaxe", ItemTags.PICKAXES, BlockTags.MINEABLE_WITH_PICKAXE, 2, 6, 250, 4);
    public static final Item DIAMOND_PICKAXE = new Item("diamond_pickaxe", ItemTags.PICKAXES, BlockTags.MINEABLE_WITH_PICKAXE, 3, 8, 1561, 5);
    public static final Item NETHERITE_PICKAXE = new Item("netherite_pickaxe", ItemTags.PICKAXES, BlockTags.MINEABLE_WITH_PICKAXE, 4, 9, 2031, 6);
    public static final Item IRON_SHOVEL = new Item("iron_shovel", ItemTags.SHOVELS, BlockTags.MINEABLE_WITH_SHOVEL, 2, 6, 250, 4.5f);
    public static final Item DIAMOND_SHOVEL = new Item("diamond_shovel", ItemTags.SHOVELS, BlockTags.MINEABLE_WITH_SHOVEL, 3, 8, 1561, 5.5f);
    public static final Item GOLDEN_AXE = new Item("golden_axe", ItemTags.AXES, BlockTags.MINEABLE_WITH_AXE, 0, 12, 32, 7);
    public static final Item IRON_AXE = new Item("iron_axe", ItemTags.AXES, BlockTags.MINEABLE_WITH_AXE, 2, 6, 250, 9);
    public static final Item DIAMOND_AXE = new Item("diamond_axe", ItemTags.AXES, BlockTags.MINEABLE_WITH_AXE, 3, 8, 1561, 9);
    public static final Item IRON_SWORD = new Item("iron_sword", ItemTags.SWORDS, null, 2, 1, 250, 6);
    public static final Item DIAMOND_SWORD = new Item("diamond_sword", ItemTags.SWORDS, null, 3, 1, 1561, 7);
    /**
     * Has no item tag or block tag here, unlike the game's iron hoe, which is in the hoes tag and
     * mines hoe-mineable blocks such as leaves.
     */
    public static final Item IRON_HOE = new Item("iron_hoe", null, null, 2, 1, 250, 1);
    public static final Item BOW = new BowItem("bow", 384);
    public static final Item CROSSBOW = new Item("crossbow", null, null, 0, 1, 465, 1);
}

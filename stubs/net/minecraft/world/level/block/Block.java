// Stand-in for Minecraft's Block: a kind of block with hardness, tags, the tool tier it needs and its drops.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_KNOWN_SHAPE = 16;
    private static final Map<String, Block> ALLE = new HashMap<>();

    private final String id;
    private final float haerte;
    private final int stufe;
    private final List<TagKey<Block>> tags;
    private final Item gegenstand;
    private final Item beute;
    private final BlockState zustand = new BlockState(this);

    /** Ein Block; {@code beute} null heisst: er fällt als er selbst. */
    @SafeVarargs
    public Block(String id, float haerte, int stufe, Item beute, TagKey<Block>... tags) {
        this.id = id;
        this.haerte = haerte;
        this.stufe = stufe;
        this.tags = List.of(tags);
        this.gegenstand = new Item(id);
        this.beute = beute == null ? gegenstand : beute;
        ALLE.put(id, this);
    }

    /** Der Block mit dieser Kennung, oder null. */
    public static Block nachId(String id) {
        return ALLE.get(id);
    }

    public float defaultDestroyTime() {
        return haerte;
    }

    public BlockState defaultBlockState() {
        return zustand;
    }

    public Item asItem() {
        return gegenstand;
    }

    /** Die Werkzeugstufe, die der Block für Beute braucht. */
    public int stufe() {
        return stufe;
    }

    public boolean hat(TagKey<Block> tag) {
        return tags.contains(tag);
    }

    /**
     * Lässt die Beute an der Stelle fallen, wenn das Werkzeug passt. Erze, die etwas anderes als sich
     * selbst geben, rechnen Glück ein: Anzahl × (max(0, zufall(glück + 2) − 1) + 1), dazu eine
     * Erfahrungskugel. Laub gibt nichts.
     */
    public void fallenLassen(Level welt, BlockPos stelle, ItemStack werkzeug) {
        if (!zustand.richtigesWerkzeug(werkzeug) || hat(BlockTags.LEAVES) || this == Blocks.AIR) return;
        int anzahl = 1;
        double x = stelle.getX() + 0.5, y = stelle.getY() + 0.5, z = stelle.getZ() + 0.5;
        if (beute != gegenstand && hat(Blocks.ERZE)) {
            int glueck = werkzeug.verzauberung(Enchantments.FORTUNE);
            anzahl *= Math.max(0, welt.random.nextInt(glueck + 2) - 1) + 1;
            welt.addFreshEntity(new ExperienceOrb(welt, x, y, z));
        }
        welt.addFreshEntity(new ItemEntity(welt, x, y, z, new ItemStack(beute, anzahl)));
    }

    @Override
    public String toString() {
        return id;
    }
}

// Stand-in for Minecraft's Item: a kind of item with its tool data.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Item {
    private static final Map<String, Item> ALLE = new HashMap<>();

    final String id;
    /** Werkzeug-Tag, Abbau-Tag, Stufe, Abbautempo, Haltbarkeit und Angriffsschaden. */
    final TagKey<Item> art;
    final TagKey<Block> abbau;
    final int stufe;
    final float tempo;
    final int haltbarkeit;
    final float angriff;

    public Item(String id) {
        this(id, null, null, 0, 1, 0, 1);
    }

    public Item(String id, TagKey<Item> art, TagKey<Block> abbau, int stufe, float tempo, int haltbarkeit, float angriff) {
        this.id = id;
        this.art = art;
        this.abbau = abbau;
        this.stufe = stufe;
        this.tempo = tempo;
        this.haltbarkeit = haltbarkeit;
        this.angriff = angriff;
        ALLE.put(id, this);
    }

    /** Der Gegenstand mit dieser Kennung, oder null. */
    public static Item nachId(String id) {
        return ALLE.get(id);
    }
}

// Stand-in for Minecraft's ItemStack: a stack of items with wear, enchantments and components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final int anzahl;
    private int schaden;
    private final Map<DataComponentType<?>, Object> teile = new HashMap<>();
    private final Map<ResourceKey<?>, Integer> verzauberungen = new HashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int anzahl) {
        this.item = item;
        this.anzahl = anzahl;
    }

    public boolean isEmpty() {
        return item == null || anzahl <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return isEmpty() ? 0 : anzahl;
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && tag.equals(item.art);
    }

    public boolean is(Item art) {
        return !isEmpty() && item == art;
    }

    /** Ob das Werkzeug zum Block passt und hart genug ist, dass er Beute gibt. */
    public boolean isCorrectToolForDrops(BlockState zustand) {
        return !isEmpty() && item.abbau != null && zustand.is(item.abbau) && item.stufe >= zustand.getBlock().stufe();
    }

    /** Das Abbautempo des Werkzeugs: seines auf passenden Bloecken, sonst 1. */
    public float getDestroySpeed(BlockState zustand) {
        return !isEmpty() && item.abbau != null && zustand.is(item.abbau) ? item.tempo : 1;
    }

    public float angriffsschaden() {
        return isEmpty() ? 1 : item.angriff;
    }

    public void enchant(ResourceKey<?> verzauberung, int stufe) {
        verzauberungen.put(verzauberung, stufe);
    }

    public int verzauberung(ResourceKey<?> verzauberung) {
        return verzauberungen.getOrDefault(verzauberung, 0);
    }

    public int getDamageValue() {
        return schaden;
    }

    /** Nutzt den Gegenstand um eins ab; {@code true}, wenn er dabei zerbricht. */
    public boolean abnutzen() {
        return !isEmpty() && item.haltbarkeit > 0 && ++schaden >= item.haltbarkeit;
    }

    public <T> void set(DataComponentType<T> typ, T wert) {
        teile.put(typ, wert);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> typ) {
        return (T) teile.get(typ);
    }

    /** Der Name, den der Spieler sieht. */
    public String getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return isEmpty() ? "nothing" : name != null ? name.getString() : (anzahl > 1 ? anzahl + " " : "") + item.id;
    }
}

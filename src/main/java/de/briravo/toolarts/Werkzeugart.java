package de.briravo.toolarts;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;

/**
 * Die fünf Werkzeugarten. Haue, Schaufel, Axt und Schwert werden über die
 * Item-Tags von Minecraft erkannt, der Bogen über seine Klasse.
 */
public enum Werkzeugart {

  /**
   * Order matters: Uebersicht places icons by ordinal, so adding or moving an art shifts its slot
   * and icon.
   */
  SPITZHACKE("spitzhacke"),
  SCHAUFEL("schaufel"),
  AXT("axt"),
  SCHWERT("schwert"),
  BOGEN("bogen");

  /** Kurzname der Art. */
  public final String kennung;

  Werkzeugart(String kennung) {
    this.kennung = kennung;
  }

  /** Der Übersetzungsschlüssel des Namens, den der Spieler liest. */
  public String schluessel() {
    // Renaming a kennung also changes this translation key.
    return "toolarts.werkzeug." + kennung;
  }

  /** Zu welcher Art dieses Werkzeug gehört, oder null. */
  public static Werkzeugart von(ItemStack stapel) {
    if (stapel == null || stapel.isEmpty()) {
      return null;
    }
    // The checks run in this order, so an item in several tags counts as the first matching art.
    if (stapel.is(ItemTags.PICKAXES)) {
      return SPITZHACKE;
    }
    if (stapel.is(ItemTags.SHOVELS)) {
      return SCHAUFEL;
    }
    if (stapel.is(ItemTags.AXES)) {
      return AXT;
    }
    if (stapel.is(ItemTags.SWORDS)) {
      return SCHWERT;
    }
    if (stapel.getItem() instanceof BowItem) {
      return BOGEN;
    }
    return null;
  }

  /** Findet die Art zur Kennung, oder null. */
  public static Werkzeugart ausKennung(String kennung) {
    // Null or unknown input gives null.
    for (Werkzeugart art : values()) {
      if (art.kennung.equals(kennung)) {
        return art;
      }
    }
    return null;
  }
}

/*
 * Builds a read-only six-row chest view for one player, filled once when the menu is created.
 * fuellen puts one icon per Werkzeugart into slots 20 to 24 and a title item into slot 4. Each
 * icon's name and lore come from the player's points, the abilities of that type, the cooldown,
 * and the leader among all players known to Stufen. Leader names are read from the server's
 * usercache.json on each opening. The static deutsch flag is set at the start of fuellen and read
 * by zahl and sekunden, so number formatting follows the language of the player whose view was
 * built last. The click overrides stop anything being taken from or moved into the chest, while
 * the player's own inventory stays usable.
 */
package de.briravo.toolarts;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * Die Übersicht: eine Truhe zum Anschauen, mit einem Sinnbild je Werkzeugart,
 * darauf Level, Punkte, Fähigkeiten, Wartezeit und wer bei der Art vorn liegt.
 */
public class Uebersicht extends ChestMenu {

  private static final int REIHEN = 6;
  private static final int PLAETZE = REIHEN * 9;
  /**
   * PLATZ and SINNBILD are indexed by Werkzeugart ordinal, so their order and length must match
   * the enum's five constants; slots 20 to 24 are the middle five of the third row.
   */
  private static final int[] PLATZ = {20, 21, 22, 23, 24};
  private static final Item[] SINNBILD = {
      Items.DIAMOND_PICKAXE, Items.DIAMOND_SHOVEL, Items.DIAMOND_AXE,
      Items.DIAMOND_SWORD, Items.BOW
  };

  /** Ist die Sprache des Spielers deutsch? Dann werden Zahlen deutsch geschrieben. */
  private static boolean deutsch;

  /** Öffnet dem Spieler die Übersicht. */
  public static void oeffnen(ServerPlayer spieler) {
    // The menu is built for the captured spieler, not the lambda's player argument, and its
    // contents are a snapshot taken at this moment.
    spieler.openMenu(new SimpleMenuProvider(
        (nummer, inventar, wer) -> new Uebersicht(nummer, inventar, spieler),
        Component.translatable("toolarts.uebersicht")));
  }

  private Uebersicht(int nummer, Inventory inventar, ServerPlayer spieler) {
    // The container is created before super so the same instance is both shown by ChestMenu and
    // filled by fuellen.
    this(nummer, inventar, spieler, new SimpleContainer(PLAETZE));
  }

  private Uebersicht(int nummer, Inventory inventar, ServerPlayer spieler,
      SimpleContainer inhalt) {
    super(MenuType.GENERIC_9x6, nummer, inventar, inhalt, REIHEN);
    fuellen(spieler, inhalt);
  }

  private static void fuellen(ServerPlayer spieler, SimpleContainer inhalt) {
    String sprache = spieler.clientInformation().language();
    // A client language such as "de_de" switches number formatting to German; a null language
    // counts as not German.
    deutsch = sprache != null && sprache.startsWith("de");

    MinecraftServer server = spieler.level().getServer();
    Stufen stufen = Stufen.holen(server);
    long jetzt = spieler.level().getGameTime();

    Map<UUID, String> namen = namensliste(server);

    for (Werkzeugart art : Werkzeugart.values()) {
      int i = art.ordinal();
      long punkte = stufen.punkte(spieler.getUUID(), art);
      int level = Kurve.levelBei(punkte);
      ItemStack stapel = new ItemStack(SINNBILD[i]);

      stapel.set(DataComponents.CUSTOM_NAME,
          Component.translatable("toolarts.titel",
                  Component.translatable(art.schluessel()), level)
              .withStyle(s -> s.withColor(ChatFormatting.AQUA).withItalic(false)));

      List<Component> zeilen = new ArrayList<>();

      // Wo er steht und was bis zum nächsten Level fehlt. Auf der höchsten
      // Stufe steht nur noch das.
      if (level >= Kurve.HOECHSTES) {
        zeilen.add(grau(Component.translatable("toolarts.u.hoechst")));
      } else {
        zeilen.add(grau(Component.translatable("toolarts.u.punkte",
            zahl(Kurve.imLevel(punkte)), zahl(Kurve.levelKostet(level)),
            level + 1)));
      }

      zeilen.add(Component.empty());

      // Die Fähigkeiten dieser Art, freigeschaltet oder noch gesperrt.
      for (Faehigkeit f : Faehigkeit.values()) {
        // Every ability is scanned, but only those bound to this tool type are listed, checked or
        // crossed by level.
        if (f.werkzeug != art) {
          continue;
        }
        if (level >= f.abLevel) {
          zeilen.add(Component.literal("✔ ").withStyle(ChatFormatting.GREEN)
              .append(Component.translatable(f.schluessel()).withStyle(ChatFormatting.WHITE))
              .withStyle(s -> s.withItalic(false)));
        } else {
          zeilen.add(Component.literal("✘ ").withStyle(ChatFormatting.DARK_GRAY)
              .append(Component.translatable("toolarts.u.ab",
                  Component.translatable(f.schluessel()), f.abLevel)
                  .withStyle(ChatFormatting.DARK_GRAY))
              .withStyle(s -> s.withItalic(false)));
        }
      }

      // Dauer, Abklingzeit und Reichweite auf diesem Level, dazu die Wartezeit.
      if (!Faehigkeit.fuer(art, level).isEmpty()) {
        // Durations and cooldown appear only when at least one ability of this type is unlocked at
        // the current level.
        zeilen.add(Component.empty());
        zeilen.add(grau(Component.translatable("toolarts.u.werte",
            sekunden(Faehigkeit.dauer(level)),
            minuten(Faehigkeit.abklingzeit(level)),
            Faehigkeit.reichweite(level))));
        long warten = Laeufe.wartezeit(spieler.getUUID(), art, jetzt);
        // A positive remaining wait is shown as m:ss; zero or less counts as ready.
        zeilen.add(warten > 0
            ? grau(Component.translatable("toolarts.u.wartet", minuten(warten)))
            : Component.translatable("toolarts.bereit")
                .withStyle(s -> s.withColor(ChatFormatting.GREEN).withItalic(false)));
      }

      // Und ob das nächste Level der Art auch etwas bringt.
      if (level < Kurve.HOECHSTES) {
        String naechstes = Faehigkeit.verbesserung(art, level + 1);
        // If nothing is unlocked yet, a hint about the next level is shown only when that level
        // unlocks something new ("toolarts.neu").
        if (naechstes != null
            && (!Faehigkeit.fuer(art, level).isEmpty() || "toolarts.neu".equals(naechstes))) {
          zeilen.add(grau(Component.translatable("toolarts.u.naechstes",
              Component.translatable(naechstes))));
        }
      }

      // Wer bei dieser Art vorn liegt.
      UUID bester = null;
      // Starting at -1 lets a player with 0 points be picked, which the check below then hides.
      // The strict comparison keeps the first player in iteration order on a tie.
      long besteMenge = -1L;
      for (UUID wer : stufen.spieler()) {
        long p = stufen.punkte(wer, art);
        if (p > besteMenge) {
          besteMenge = p;
          bester = wer;
        }
      }
      if (bester != null && besteMenge > 0L) {
        zeilen.add(Component.empty());
        if (bester.equals(spieler.getUUID())) {
          zeilen.add(Component.translatable("toolarts.u.duvorn")
              .withStyle(s -> s.withColor(ChatFormatting.GOLD).withItalic(false)));
        } else {
          zeilen.add(grau(Component.translatable("toolarts.u.vorn",
              namen.getOrDefault(bester, "?"), Kurve.levelBei(besteMenge))));
        }
      }

      stapel.set(DataComponents.LORE, new ItemLore(zeilen));
      // Das Sinnbild ist kein echtes Werkzeug, also keine Attributwerte zeigen.
      stapel.set(DataComponents.TOOLTIP_DISPLAY,
          TooltipDisplay.DEFAULT.withHidden(DataComponents.ATTRIBUTE_MODIFIERS, true));
      inhalt.setItem(PLATZ[i], stapel);
    }

    // Oben in der Mitte: Titel und Hilfe.
    ItemStack kopf = new ItemStack(Items.NETHER_STAR);
    kopf.set(DataComponents.CUSTOM_NAME,
        Component.translatable("toolarts.uebersicht")
            .withStyle(s -> s.withColor(ChatFormatting.GOLD).withItalic(false)));
    kopf.set(DataComponents.LORE, new ItemLore(List.of(
        grau(Component.translatable("toolarts.u.hilfe1")),
        grau(Component.translatable("toolarts.u.hilfe2")))));
    // Slot 4 is the middle of the top row, above the five icons.
    inhalt.setItem(4, kopf);
  }

  private static Component grau(Component text) {
    return text.copy().withStyle(s -> s.withColor(ChatFormatting.GRAY).withItalic(false));
  }

  /** 1,067 bzw. 1.067, je nach Sprache. */
  private static String zahl(long wert) {
    // Locale.ROOT fixes the grouping character to a comma whatever the server locale is, so the
    // replacement below is reliable.
    String roh = String.format(Locale.ROOT, "%,d", wert);
    return deutsch ? roh.replace(',', '.') : roh;
  }

  /** 4.0 bzw. 4,0. */
  private static String sekunden(int ticks) {
    // Ticks are divided by 20 with one decimal, for example 90 ticks gives "4.5", or "4,5" in
    // German.
    String roh = String.format(Locale.ROOT, "%.1f", ticks / 20.0);
    return deutsch ? roh.replace('.', ',') : roh;
  }

  /** Aus Ticks wird Minute:Sekunde, angefangene Sekunden aufgerundet. */
  private static String minuten(long ticks) {
    // Adding 19 rounds up to whole seconds, for example 1201 ticks gives 1220 / 20 = 61 s, shown
    // as "1:01".
    long s = (ticks + 19) / 20;
    return s / 60 + ":" + String.format("%02d", s % 60);
  }

  private static Map<UUID, String> namensliste(MinecraftServer server) {
    Map<UUID, String> namen = new HashMap<>();
    // Without the file the map stays empty and the leader line shows "?".
    Path datei = server.getFile("usercache.json");
    if (!Files.exists(datei)) {
      return namen;
    }
    try (BufferedReader leser = Files.newBufferedReader(datei)) {
      // Entries without uuid or name are skipped. Any read or parse error logs a warning and keeps
      // the names collected so far.
      for (JsonElement element : JsonParser.parseReader(leser).getAsJsonArray()) {
        JsonObject eintrag = element.getAsJsonObject();
        if (eintrag.has("uuid") && eintrag.has("name")) {
          namen.put(UUID.fromString(eintrag.get("uuid").getAsString()),
              eintrag.get("name").getAsString());
        }
      }
    } catch (Exception fehler) {
      ToolArts.LOGGER.warn("usercache.json not readable: {}", fehler.toString());
    }
    return namen;
  }

  @Override
  public void clicked(int platz, int knopf, ContainerInput eingabe, Player spieler) {
    // Die Truhe ist nur zum Anschauen; Klicks im eigenen Inventar gehen durch.
    if (platz >= PLAETZE) {
      // Indices from 54 up are the player's inventory; clicks on chest slots are dropped entirely.
      super.clicked(platz, knopf, eingabe, spieler);
    }
  }

  @Override
  public ItemStack quickMoveStack(Player spieler, int platz) {
    // Shift-clicking moves nothing in either direction.
    return ItemStack.EMPTY;
  }

  @Override
  public boolean canTakeItemForPickAll(ItemStack stapel, Slot platz) {
    // Double-click collecting may gather from the player's inventory but never from the chest.
    return platz.container != getContainer() && super.canTakeItemForPickAll(stapel, platz);
  }

  @Override
  public boolean stillValid(Player spieler) {
    // No block backs this menu, so it never closes because of distance.
    return true;
  }
}

package de.briravo.toolarts;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Die Anzeige auf dem Client: ein Balken über der Aktionsleiste für die
 * Werkzeugart in der Haupthand, dazu Level, laufende Fähigkeit und Abklingzeit.
 *
 * <p>Punkte und Läufe kommen aus Paketen vom Server; die Restzeiten rechnet
 * die Anzeige mit der Spielzeit der Welt weiter.
 */
public final class ClientAnzeige {
	private ClientAnzeige() {}

	private static final Map<Werkzeugart, Long> PUNKTE = new EnumMap<>(Werkzeugart.class);

	/** Ein frischer Stand vom Server. */
	public static void uebernehmen(Netz.Stand paket) {
		// The packet replaces the whole stand: clearing first means any art it leaves out reads as
		// 0 through punkte(), not as an older value.
		PUNKTE.clear();
		PUNKTE.putAll(paket.punkte());
	}

	// ── Was der Spieler selbst gerade arbeitet ──────────────────────────────

	/** Eine laufende Fähigkeit, so wie der Server sie beschrieben hat. */
	private record Lauf(long endetBei, long bereitAb, long empfangen) {}

	/** Die zuletzt gemeldeten Läufe je Werkzeugart. */
	private static final Map<Werkzeugart, Lauf> LAEUFE = new EnumMap<>(Werkzeugart.class);

	/** Wo die Aktionsleiste liegt; der Balken sitzt darüber. */
	public static ToIntFunction<GuiGraphicsExtractor> AKTIONSLEISTE =
			zeichner -> zeichner.guiHeight() - 68;

	private static final int BREITE = 90;

	private static final int HOEHE = 4;

	private static final int LUFT = 3;

	private static final int RAHMEN = 0xAA000000;

	/** Der leere Teil des Balkens. */
	private static final int LEER = 0xFF3A3A44;

	/** Der Punktestand. */
	private static final int VOLL = 0xFF4FD6C8;

	/** Der laufende Lauf. */
	private static final int AKTIV = 0xFFF2C14E;

	private static final int SCHRIFT = 0xFFE6F7F5;

	private static final int BEREIT = 0xFF7EE08A;

	private static final int WARTEN = 0xFF9AA0AA;

	/** Der Server sagt an, dass jetzt eine Fähigkeit läuft. */
	public static void uebernehmen(Netz.Lauf paket) {
		Minecraft mc = Minecraft.getInstance();
		// The receipt time is the client's own game time, or 0 without a world. The bar measures
		// remaining time from this moment, so it starts full whenever the packet arrives.
		long jetzt = mc.level == null ? 0 : mc.level.getGameTime();
		LAEUFE.put(paket.art(), new Lauf(paket.endetBei(), paket.bereitAb(), jetzt));
	}

	/**
	 * Das Brechtempo auf dem Client: läuft für das passende Werkzeug ein Lauf
	 * mit der nötigen Fähigkeit, bricht der Block sofort.
	 */
	public static float tempo(Player spieler, BlockState zustand, float tempo) {
		if (!spieler.level().isClientSide()) return tempo;
		ItemStack werkzeug = spieler.getMainHandItem();
		if (!Sofortabbau.passt(werkzeug, zustand)) return tempo;

		Werkzeugart art = Werkzeugart.von(werkzeug);
		Lauf lauf = LAEUFE.get(art);
		// Compares the client's game time against the server's endetBei, so both sides must count
		// on the same game-time clock.
		if (lauf == null || spieler.level().getGameTime() >= lauf.endetBei()) return tempo;
		if (Faehigkeit.fuer(art, Kurve.levelBei(punkte(art)))
				.contains(Sofortabbau.noetig(art))) {
			return Sofortabbau.TEMPO;
		}
		return tempo;
	}

	/** Ticks als Countdown, aufgerundet auf Sekunden; ab einer Minute als m:ss. */
	private static String zeit(long ticks) {
		// Rounds up, so a single tick left still shows "1s". Examples: 21 ticks gives 2s, 1250
		// ticks gives 63 s, shown as "1:03".
		long sekunden = (ticks + 19) / 20;
		if (sekunden < 60) return sekunden + "s";
		return (sekunden / 60) + ":" + String.format("%02d", sekunden % 60);
	}

	public static long punkte(Werkzeugart art) {
		return PUNKTE.getOrDefault(art, 0L);
	}

	/** Zeichnet den Balken und den Text darüber. */
	public static void zeichnen(GuiGraphicsExtractor zeichner) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null) return;

		Werkzeugart art = Werkzeugart.von(mc.player.getMainHandItem());
		if (art == null) return;

		long punkte = punkte(art);
		int level = Kurve.levelBei(punkte);
		List<Faehigkeit> offen = Faehigkeit.fuer(art, level);

		long jetzt = mc.level == null ? 0 : mc.level.getGameTime();
		Lauf lauf = LAEUFE.get(art);
		boolean aktiv = lauf != null && jetzt < lauf.endetBei();

		int mitte = zeichner.guiWidth() / 2;
		int x = mitte - BREITE / 2;
		// Stacks upward from the action bar: a bar height, the gap, a second bar height, then one
		// pixel for the frame. The text goes 10 pixels above that.
		int y = AKTIONSLEISTE.applyAsInt(zeichner) - HOEHE - LUFT - HOEHE - 1;

		// Während des Laufs zeigt der Balken die Restzeit, sonst den Fortschritt im Level.
		float anteil;
		int farbe;
		if (aktiv) {
			// max(1, …) avoids dividing by zero when the packet arrives at or after endetBei.
			// min(1f) caps the fill if the clock reads earlier than the receipt. Example: ends
			// 1100, received 1000, now 1050 gives 0.5, which is 45 of 90 pixels.
			long gesamt = Math.max(1, lauf.endetBei() - lauf.empfangen());
			anteil = Math.min(1f, (float) (lauf.endetBei() - jetzt) / gesamt);
			farbe = AKTIV;
		} else {
			anteil = Kurve.anteil(punkte);
			farbe = VOLL;
		}

		zeichner.fill(x - 1, y - 1, x + BREITE + 1, y + HOEHE + 1, RAHMEN);
		zeichner.fill(x, y, x + BREITE, y + HOEHE, LEER);
		int gefuellt = Math.round(BREITE * anteil);
		// At 0 pixels no fill is drawn, so only the empty bar shows.
		if (gefuellt > 0) zeichner.fill(x, y, x + gefuellt, y + HOEHE, farbe);

		Component text;
		if (aktiv) {
			// Lists every unlocked ability of the art, joined with " + ". This follows enum order,
			// not just the ability that started the run.
			Component namen = Component.empty();
			for (int i = 0; i < offen.size(); i++) {
				if (i > 0) namen = namen.copy().append(Component.literal(" + "));
				namen = namen.copy().append(Component.translatable(offen.get(i).schluessel()));
			}
			text = namen.copy().append(Component.literal("  " + zeit(lauf.endetBei() - jetzt)).withColor(AKTIV));
		} else {
			text = Component.translatable(art.schluessel()).append(Component.literal("  " + level));
			if (!offen.isEmpty()) {
				// Restliche Abklingzeit, oder bereit, wenn sie um ist.
				long rest = lauf == null ? 0 : lauf.bereitAb() - jetzt;
				text = text.copy().append(Component.literal("  ·  ").withColor(WARTEN));
				text = text.copy().append(
						rest > 0 ? Component.literal(zeit(rest)).withColor(WARTEN)
								: Component.translatable("toolarts.bereit").withColor(BEREIT));
			}
		}
		zeichner.centeredText(mc.font, text, mitte, y - 10, SCHRIFT);
	}
}

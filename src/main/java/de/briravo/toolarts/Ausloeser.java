package de.briravo.toolarts;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Startet per Rechtsklick mit einem Werkzeug einen Lauf seiner Faehigkeiten. */
public final class Ausloeser {

    private Ausloeser() {}

    /** Rechtsklick mit einem Werkzeug: startet einen Lauf, sofern Faehigkeiten frei sind und nichts abklingt. */
    public static void rechtsklick(Player wer, ItemStack gegenstand) {
        // Returning on the client keeps level checks, cooldown and run start on the server only.
        if (wer.level().isClientSide()) return; // Entscheidung faellt nur auf dem Server
        if (!(wer instanceof ServerPlayer spieler)) return;

        Werkzeugart art = Werkzeugart.von(gegenstand);
        if (art == null) return;

        Stufen stufen = Stufen.holen(spieler.level().getServer());
        int level = stufen.level(spieler.getUUID(), art);
        List<Faehigkeit> offen = Faehigkeit.fuer(art, level);
        if (offen.isEmpty()) {
            // Nichts freigeschaltet - sagt, ab wo es losgeht, statt zu schweigen.
            int naechste = naechstesLevel(art);
            // Zero means the tool has no ability at any level, so nothing is said.
            if (naechste > 0) {
                spieler.sendSystemMessage(Component.translatable("toolarts.nochnicht", naechste), true);
            }
            return;
        }

        long jetzt = spieler.level().getGameTime();
        long warten = Laeufe.wartezeit(spieler.getUUID(), art, jetzt);
        if (warten > 0) {
            // Abklingzeit - in der Aktionsleiste als Minuten:Sekunden sagen, wie lang noch.
            long s = (warten + 19) / 20;
            spieler.sendSystemMessage(Component.translatable("toolarts.u.wartet",
                    s / 60 + ":" + String.format("%02d", s % 60)), true);
            return;
        }
        // If starten refuses, no packet is sent and no sound plays.
        if (!Laeufe.starten(spieler.getUUID(), art, level, jetzt)) return;
        Netz.schickenLauf(spieler, art);
        // Kurzer Ton: der Lauf hat begonnen.
        spieler.level().playSound(null, spieler.blockPosition(), SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.5f, 1.8f);
    }

    /** Das niedrigste Level, bei dem dieses Werkzeug irgendwas kann (0, wenn es gar keine Faehigkeit hat). */
    private static int naechstesLevel(Werkzeugart art) {
        // MAX_VALUE marks "no ability found" and is turned into 0 below. Unlike
        // Aufstieg.ersteFaehigkeit, there is no cap at 100.
        int frueheste = Integer.MAX_VALUE;
        for (Faehigkeit f : Faehigkeit.values()) {
            if (f.werkzeug == art) frueheste = Math.min(frueheste, f.abLevel);
        }
        return (frueheste == Integer.MAX_VALUE) ? 0 : frueheste;
    }

    /** Raeumt die Laeufe auf, wenn ein Spieler geht. */
    public static void gegangen(Player wer) {
        Laeufe.aufraeumen(wer.getUUID(), wer.level().getGameTime());
    }
}

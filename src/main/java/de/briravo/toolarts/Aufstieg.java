package de.briravo.toolarts;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

/** Feiert es, wenn ein Werkzeug ein neues Level erreicht. */
public final class Aufstieg {

    private Aufstieg() {}

    /** Feiert einen Aufstieg: Ton, Titelzeile und bei einer neuen Faehigkeit auch Effektwolke. */
    public static void feiern(ServerPlayer spieler, Werkzeugart art, int level) {
        String was = Faehigkeit.verbesserung(art, level);
        // The key from verbesserung may be null; calling equals on the literal handles that and
        // yields false.
        boolean neuesKoennen = "toolarts.neu".equals(was);

        // Ton: Levelaufstieg beim Freischalten einer Faehigkeit, sonst ein hell klingender Hinweiston.
        spieler.level().playSound(null, spieler.blockPosition(),
                neuesKoennen ? SoundEvents.PLAYER_LEVELUP : SoundEvents.NOTE_BLOCK_CHIME.value(),
                SoundSource.PLAYERS, 0.6f, neuesKoennen ? 1.0f : 1.6f);

        // Titelzeile mit Werkzeug und Level.
        Component titel = Component.translatable("toolarts.titel",
                Component.translatable(art.schluessel()), level);

        // Zeile 2 nennt, worum es geht: die neue Faehigkeit, eine Faehigkeitsangabe oder das Level der ersten.
        Component unter;
        if (neuesKoennen) {
            // Neue Faehigkeit erreicht - nennt sie namentlich, falls sie sich finden laesst.
            Faehigkeit neu = null;
            // Keeps the last match, so if several abilities of this tool start at this exact
            // level, the one listed last in values() is named.
            for (Faehigkeit f : Faehigkeit.values()) {
                if (f.werkzeug == art && f.abLevel == level) neu = f;
            }
            // No ability starts at exactly this level, so the generic line without a name is
            // shown.
            unter = (neu == null) ? Component.translatable("toolarts.neu")
                                  : Component.translatable("toolarts.neu.name", Component.translatable(neu.schluessel()));
        } else if (was != null && !Faehigkeit.fuer(art, level).isEmpty()) {
            unter = Component.translatable(was);
        } else {
            // Noch keine Faehigkeit - sagt, ab welchem Level die erste kommt.
            unter = Component.translatable("toolarts.bisdahin", ersteFaehigkeit(art));
        }

        // Neue Faehigkeit freigeschaltet: laenger zeigen als ein normaler Aufstieg.
        int stehen = neuesKoennen ? 60 : 25;

        // Without a connection the title is skipped, but sound and particles still happen.
        if (spieler.connection != null) {
            // Times are in ticks: 5 in, stehen shown, 15 out. At 20 ticks per second, 60 is three
            // seconds. Sent before the text so the new timing applies to this title.
            spieler.connection.send(new ClientboundSetTitlesAnimationPacket(5, stehen, 15));
            spieler.connection.send(new ClientboundSetTitleTextPacket(titel));
            spieler.connection.send(new ClientboundSetSubtitleTextPacket(unter));
        }

        // Nur beim Freischalten einer Faehigkeit gibt es Totem-Partikel.
        if (neuesKoennen && spieler.level() instanceof ServerLevel welt) {
            // Sixty particles, centred one block above the feet, spread 0.6 sideways and 0.9
            // upward, speed 0.35.
            welt.sendParticles(ParticleTypes.TOTEM_OF_UNDYING,
                    spieler.getX(), spieler.getY() + 1.0, spieler.getZ(),
                    60, 0.6, 0.9, 0.6, 0.35);
        }
    }

    /** Das Level, ab dem dieses Werkzeug seine erste Faehigkeit bekommt (100, wenn es keine hat). */
    private static int ersteFaehigkeit(Werkzeugart art) {
        // Starting at 100 also caps the result: an ability from level 120 still reports 100.
        int frueheste = Kurve.HOECHSTES;
        for (Faehigkeit f : Faehigkeit.values()) {
            if (f.werkzeug == art) frueheste = Math.min(frueheste, f.abLevel);
        }
        return frueheste;
    }
}

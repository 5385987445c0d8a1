package de.briravo.toolarts;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

/**
 * Die Pakete zwischen Server und Client: der Punktestand je Werkzeugart und
 * die Zeiten eines Laufs.
 */
public final class Netz {

    /** Die Fassung des Netzvertrags. */
    public static final String FASSUNG = "2";

    private Netz() {}

    // ── Stand: alle Punkte eines Spielers ───────────────────────────────────

    /** Die Punkte eines Spielers je Werkzeugart. */
    public record Stand(Map<Werkzeugart, Long> punkte) implements CustomPacketPayload {
        /**
         * The channel id is toolarts:stand; server and client must register the same one.
         */
        public static final Type<Stand> TYP =
                new Type<>(Identifier.fromNamespaceAndPath(ToolArts.MODID, "stand"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Stand> CODEC =
                StreamCodec.of(
                        (puffer, paket) -> {
                            // No count or keys go on the wire. Writer and reader both walk
                            // Werkzeugart.values() in order, so both sides need the same constants
                            // in the same order, and any change alters the format. Missing arts
                            // are sent as 0.
                            for (Werkzeugart art : Werkzeugart.values()) {
                                puffer.writeVarLong(paket.punkte.getOrDefault(art, 0L));
                            }
                        },
                        puffer -> {
                            Map<Werkzeugart, Long> gelesen =
                                    new EnumMap<>(Werkzeugart.class);
                            for (Werkzeugart art : Werkzeugart.values()) {
                                // Every art is filled in, so the client map always has all of
                                // them.
                                gelesen.put(art, puffer.readVarLong());
                            }
                            return new Stand(gelesen);
                        });

        @Override public Type<? extends CustomPacketPayload> type() { return TYP; }
    }

    // ── Ein Lauf, angesagt ──────────────────────────────────────

    /**
     * Ein Lauf einer Werkzeugart: {@link #endetBei} sagt, wann er vorbei ist,
     * {@link #bereitAb}, wann wieder einer starten darf.
     */
    public record Lauf(Werkzeugart art, long endetBei, long bereitAb)
            implements CustomPacketPayload {
        public static final Type<Lauf> TYP =
                new Type<>(Identifier.fromNamespaceAndPath(ToolArts.MODID, "lauf"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Lauf> CODEC =
                StreamCodec.of(
                        (puffer, paket) -> {
                            // Sends the ordinal, so this too depends on identical enum order on
                            // both ends.
                            puffer.writeVarInt(paket.art.ordinal());
                            puffer.writeVarLong(paket.endetBei);
                            // The write order must match the reader. Java evaluates arguments left
                            // to right, so the first readVarLong becomes endetBei.
                            puffer.writeVarLong(paket.bereitAb);
                        },
                        puffer -> new Lauf(
                                Werkzeugart.values()[puffer.readVarInt()],
                                puffer.readVarLong(), puffer.readVarLong()));

        @Override public Type<? extends CustomPacketPayload> type() { return TYP; }
    }

    /** Den Lauf einer Art an den Spieler schicken — gibt es keinen, bleibt es still. */
    public static void schickenLauf(ServerPlayer spieler, Werkzeugart art) {
        long[] zeiten = Laeufe.zeiten(spieler.getUUID(), art);
        // With no entry nothing is sent, and the client keeps the last run it received.
        if (zeiten == null) return;
        Plattform.senden.accept(spieler, new Lauf(art, zeiten[0], zeiten[1]));
    }

    /** Die Läufe aller Arten an den Spieler schicken. */
    public static void schickenAlleLaeufe(ServerPlayer spieler) {
        for (Werkzeugart art : Werkzeugart.values()) {
            schickenLauf(spieler, art);
        }
    }

    /** Den Punktestand an den Spieler schicken. */
    public static void schicken(ServerPlayer spieler) {
        Stufen stufen = Stufen.holen(spieler.level().getServer());
        Plattform.senden.accept(spieler,
                new Stand(stufen.allesVon(spieler.getUUID())));
    }
}

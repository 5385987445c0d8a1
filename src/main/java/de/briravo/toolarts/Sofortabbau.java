package de.briravo.toolarts;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Der Abbau, der nicht dauert.
 *
 * <p>Spitzhacke auf Spitzhacken-Blöcken, Schaufel auf Schaufel-Blöcken,
 * solange die passende Fähigkeit läuft. Blöcke ohne Wert bleiben aussen
 * vor.</p>
 */
public final class Sofortabbau {

    /** So schnell, dass der Block mit dem ersten Schlag bricht. */
    static final float TEMPO = 10_000f;

    private Sofortabbau() {}

    /**
     * Passt das Werkzeug zum Block: von der Art her, über die Tags, über den
     * Blockwert und darüber, ob das Werkzeug den Block ernten kann.
     */
    public static boolean passt(ItemStack werkzeug, BlockState zustand) {
        // Items that are not tools give no matching kind and fall into the last branch.
        Werkzeugart art = Werkzeugart.von(werkzeug);
        if (art == Werkzeugart.SPITZHACKE) {
            if (!zustand.is(BlockTags.MINEABLE_WITH_PICKAXE)) return false;
        } else if (art == Werkzeugart.SCHAUFEL) {
            if (!zustand.is(BlockTags.MINEABLE_WITH_SHOVEL)) return false;
        } else {
            return false;
        }
        // A value of 0 excludes blocks such as bedrock or crops. isCorrectToolForDrops excludes,
        // for example, a wooden pickaxe on diamond ore.
        return Blockwert.fuer(zustand) > 0 && werkzeug.isCorrectToolForDrops(zustand);
    }

    /** Jede Art kennt ihre eigene Fähigkeit für den Abbau. */
    public static Faehigkeit noetig(Werkzeugart art) {
        // Any kind other than SPITZHACKE maps to ERDBEWEGER. Only call this after passt() returned
        // true, so only SCHAUFEL reaches that branch.
        return art == Werkzeugart.SPITZHACKE ? Faehigkeit.STEINBRECHER : Faehigkeit.ERDBEWEGER;
    }

    /**
     * Die Geschwindigkeit, die die Welt ausrechnet – oder {@link #TEMPO},
     * wenn auf dem Server die passende Fähigkeit läuft.
     */
    public static float tempo(Player spieler, BlockState zustand, float vorgabe) {
        // Only the server decides. The client always keeps the speed the world computed.
        if (spieler.level().isClientSide()) return vorgabe;
        ItemStack werkzeug = spieler.getMainHandItem();
        if (!passt(werkzeug, zustand)) return vorgabe;
        Werkzeugart art = Werkzeugart.von(werkzeug);
        return Kampfwirkung.laeuft(spieler, art, noetig(art)) ? TEMPO : vorgabe;
    }
}

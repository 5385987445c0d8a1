package de.briravo.toolarts;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Standfest: fallende Blöcke bleiben stehen, wenn ein Spieler mit laufender
 * Schaufel-Fähigkeit in der Nähe ist.
 */
public final class Standfest {

    /** Die Reichweite um den Spieler, in der fallende Blöcke gehalten werden. */
    private static final double UMKREIS = 8;

    private Standfest() {}

    /**
     * Hält einen fallenden Block fest, wenn ein passender Spieler nah genug
     * steht.
     *
     * @return {@code true}, wenn der Block an seiner Stelle gesetzt wurde
     */
    public static boolean faellt(Entity wesen, Level ebene) {
        if (ebene.isClientSide()) return false;
        if (!(wesen instanceof FallingBlockEntity fallend)) return false;
        BlockPos stelle = fallend.blockPosition();

        // Abstand vom Spieler zur Blockmitte, als Kreis gemessen.
        for (Player wer : ebene.players()) {
            // Squared distance against UMKREIS squared avoids a square root: 8 blocks gives 64.
            // The +0.5 offsets measure to the block centre. The first matching player is enough.
            if (wer instanceof ServerPlayer spieler
                    && spieler.distanceToSqr(stelle.getX() + 0.5, stelle.getY() + 0.5, stelle.getZ() + 0.5)
                            <= UMKREIS * UMKREIS
                    && Kampfwirkung.laeuft(spieler, Werkzeugart.SCHAUFEL, Faehigkeit.STANDFEST)) {
                // Der Block wird an der Stelle des fallenden Wesens gesetzt.
                ebene.setBlockAndUpdate(stelle, fallend.getBlockState());
                return true;
            }
        }
        return false;
    }
}

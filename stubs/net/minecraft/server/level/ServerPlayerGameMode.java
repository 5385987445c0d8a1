// Stand-in for Minecraft's ServerPlayerGameMode: breaking blocks as a player on the server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    private final ServerPlayer spieler;

    public ServerPlayerGameMode(ServerPlayer spieler) {
        this.spieler = spieler;
    }

    /**
     * Bricht den Block: erst das Ereignis des Loaders (das abbrechen kann), dann ist der Block fort; ausser
     * im Kreativmodus verliert das Werkzeug bei einem Block mit Härte über 0 einen Punkt Haltbarkeit, und
     * die Beute fällt.
     */
    public boolean destroyBlock(BlockPos stelle) {
        Level welt = spieler.level();
        BlockState zustand = welt.getBlockState(stelle);
        boolean kreativ = spieler.isCreative();
        float haerte = zustand.getBlock().defaultDestroyTime();
        if (zustand.isAir() || spieler.isSpectator() || haerte < 0 && !kreativ) return false;
        if (!MinecraftServer.lader.abbauen(spieler, stelle, zustand)) return false;
        welt.setBlock(stelle, Blocks.AIR.defaultBlockState(), 3);
        if (kreativ) return true;
        ItemStack werkzeug = spieler.getMainHandItem();
        if (haerte > 0 && werkzeug.abnutzen()) spieler.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        zustand.getBlock().fallenLassen(welt, stelle, werkzeug);
        return true;
    }
}

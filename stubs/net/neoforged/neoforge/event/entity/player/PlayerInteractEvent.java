// Stand-in for NeoForge's PlayerInteractEvent: a player uses what is in a hand.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;

    protected PlayerInteractEvent(Player spieler, InteractionHand hand) {
        super(spieler);
        this.hand = hand;
    }

    public ItemStack getItemStack() {
        return getEntity().getItemInHand(hand);
    }

    /**
     * NeoForge lets listeners cancel this event, but this one has no cancel.
     */
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player spieler, InteractionHand hand) { super(spieler, hand); }
    }
}

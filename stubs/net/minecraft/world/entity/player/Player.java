// Stand-in for Minecraft's Player: a player with profile, inventory, game mode and breaking speed.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends LivingEntity {
    private final GameProfile profil;
    private final Inventory inventar;
    /** survival, creative oder spectator. */
    public String modus = "survival";

    public Player(Level welt, GameProfile profil, Inventory inventar) {
        super(EntityTypes.PLAYER, welt, 20);
        this.profil = profil;
        this.inventar = inventar;
        this.uuid = profil.id();
    }

    public GameProfile getGameProfile() { return profil; }
    public Inventory getInventory() { return inventar; }
    public boolean isCreative() { return modus.equals("creative"); }
    public boolean isSpectator() { return modus.equals("spectator"); }

    @Override
    public ItemStack getMainHandItem() {
        return inventar.getItem(inventar.selected);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        // The off hand is always empty here; Minecraft returns its off-hand slot.
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : ItemStack.EMPTY;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stapel) {
        // An off-hand stack is not stored here, unlike Minecraft.
        if (hand == InteractionHand.MAIN_HAND) inventar.setItem(inventar.selected, stapel);
    }

    /** Das Abbautempo: das des Werkzeugs in der Hand, dann durch den Loader. */
    public float getDestroySpeed(BlockState zustand) {
        // No enchantment, effect, water or airborne penalties here, unlike Minecraft.
        return MinecraftServer.lader.tempo(this, zustand, getMainHandItem().getDestroySpeed(zustand));
    }
}

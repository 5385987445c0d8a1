// Stand-in for Minecraft's LivingEntity: an entity with health that takes damage and dies.
package net.minecraft.world.entity;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final float hoechst;
    private float gesundheit;

    protected LivingEntity(EntityType<?> typ, Level welt, float hoechst) {
        super(typ, welt);
        this.hoechst = hoechst;
        this.gesundheit = hoechst;
    }

    public float getHealth() { return gesundheit; }
    public float getMaxHealth() { return hoechst; }

    public ItemStack getMainHandItem() {
        return ItemStack.EMPTY;
    }

    /** Schaden auf dem Server: erst der Loader, dann die Gesundheit; bei 0 stirbt das Wesen. */
    public boolean hurtServer(ServerLevel welt, DamageSource quelle, float menge) {
        if (isRemoved() || gesundheit <= 0) return false;
        menge = MinecraftServer.lader.schaden(this, quelle, menge);
        if (menge <= 0) return false;
        gesundheit = Math.max(0, gesundheit - menge);
        if (gesundheit == 0) {
            MinecraftServer.lader.gestorben(this, quelle);
            discard();
        }
        return true;
    }
}

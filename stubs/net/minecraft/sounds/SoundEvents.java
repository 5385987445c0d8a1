// Stand-in for Minecraft's SoundEvents: the sounds the code names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

/**
 * Holds only three sounds, each built from its name with no registry.
 */
public final class SoundEvents {
    private SoundEvents() {}

    public static final SoundEvent BEACON_ACTIVATE = new SoundEvent(Identifier.spiel("block.beacon.activate"));
    public static final SoundEvent PLAYER_LEVELUP = new SoundEvent(Identifier.spiel("entity.player.levelup"));
    public static final Holder<SoundEvent> NOTE_BLOCK_CHIME =
            new Holder<>(new SoundEvent(Identifier.spiel("block.note_block.chime")));
}

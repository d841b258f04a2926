package net.minecraft.sounds;

import net.minecraft.core.Holder;

/** Stand-in for the game's sounds: the note-block pling. */
public class SoundEvents {
    private static final SoundEvent NOTE_BLOCK_PLING = new SoundEvent("block.note_block.pling");
    public static final Holder<SoundEvent> f_12216_ = () -> NOTE_BLOCK_PLING;
}

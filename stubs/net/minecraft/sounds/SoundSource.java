package net.minecraft.sounds;

/** Stand-in for the sound categories the mod plays in. */
public enum SoundSource {
    PLAYERS
}

package net.minecraft.sounds;

/** Stand-in for a sound, named by its location. */
public record SoundEvent(String location) {
}

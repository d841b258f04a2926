package net.minecraft.world.level;

import java.util.Locale;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/** Stand-in for a world: which side it is on, and the sounds it would play. */
public class Level {

    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch, boolean distanceDelay) {
        System.out.printf(Locale.ROOT, "sound %s (%s) at (%.1f, %.1f, %.1f) volume %.1f pitch %.1f%n",
                sound.location(), source, x, y, z, volume, pitch);
    }
}

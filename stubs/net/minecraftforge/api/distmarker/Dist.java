package net.minecraftforge.api.distmarker;

/** Stand-in for Forge's sides: the game client and the dedicated server. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}

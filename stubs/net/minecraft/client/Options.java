package net.minecraft.client;

/** Stand-in for the game options: the hide-GUI flag that F1 flips. */
public class Options {
    public boolean f_92063_;
}

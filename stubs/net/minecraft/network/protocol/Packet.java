package net.minecraft.network.protocol;

/** Stand-in for a network packet. */
public interface Packet {
}

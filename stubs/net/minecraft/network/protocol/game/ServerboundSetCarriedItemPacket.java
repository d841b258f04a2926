package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** Stand-in for the packet that tells the server which hotbar slot is held. */
public record ServerboundSetCarriedItemPacket(int slot) implements Packet {
}

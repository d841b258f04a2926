package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;

/** Stand-in for the client's connection: prints each packet it would send to the server. */
public class ClientPacketListener {
    public void m_104955_(Packet packet) {
        System.out.println("packet to server: " + packet);
    }
}

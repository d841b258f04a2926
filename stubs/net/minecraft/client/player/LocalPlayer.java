package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for the client's own player, with its connection to the server. */
public class LocalPlayer extends Player {

    public final ClientPacketListener f_108617_ = new ClientPacketListener();

    public LocalPlayer(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }
}

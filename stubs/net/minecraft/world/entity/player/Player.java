/*
 * Player with a fixed position and one inventory, printing its chat.
 */
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for a player: where it stands, its inventory and its chat. */
public class Player {

    public final InventoryMenu f_36095_ = new InventoryMenu();
    private final Inventory inventory = new Inventory();
    private final Level level;
    private final double x, y, z;

    protected Player(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /** The stack in the selected hotbar slot. */
    public ItemStack m_21205_() {
        return inventory.m_8020_(inventory.f_35977_);
    }

    /**
     * actionBar is ignored here; the game shows such messages above the hotbar.
     */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println("chat: " + message);
    }
}

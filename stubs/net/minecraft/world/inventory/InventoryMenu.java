package net.minecraft.world.inventory;

/** Stand-in for the player's inventory menu: container 0; no server syncs it here, so its state id stays 0. */
public class InventoryMenu {

    public final int f_38840_ = 0;

    public int m_182424_() {
        return 0;
    }
}

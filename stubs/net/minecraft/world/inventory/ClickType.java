package net.minecraft.world.inventory;

/** Stand-in for the kinds of container click the mod sends. */
public enum ClickType {
    SWAP
}

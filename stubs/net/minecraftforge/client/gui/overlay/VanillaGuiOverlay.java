package net.minecraftforge.client.gui.overlay;

/** Stand-in for the game's own HUD layers that a mod's overlay is placed beside. */
public enum VanillaGuiOverlay {
    EXPERIENCE_BAR;

    public String id() {
        return "minecraft:" + name().toLowerCase();
    }
}

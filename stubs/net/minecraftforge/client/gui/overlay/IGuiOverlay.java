package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for a HUD overlay; the stand-in has no HUD object to hand in as gui. */
@FunctionalInterface
public interface IGuiOverlay {
    void render(Object gui, GuiGraphics graphics, float partialTick, int width, int height);
}

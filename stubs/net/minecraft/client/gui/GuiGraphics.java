package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's 2D drawing: prints each string it would draw, where and in what colour. */
public class GuiGraphics {

    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        // As the game's text renderer does, a colour with almost no alpha is drawn opaque.
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        System.out.printf("draw \"%s\" at %s colour #%08X%s%n", text, pose.place(x, y), color, shadow ? " shadow" : "");
    }

    /** Draws the text with its middle at x. */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = text.getString();
        m_280056_(font, s, x - font.m_92895_(s) / 2, y, color, true);
    }
}

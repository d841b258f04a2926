package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/** Stand-in for a screen: a title and widgets, initialised at the window's GUI size; Esc closes it. */
public abstract class Screen {

    public final List<AbstractWidget> widgets = new ArrayList<>();
    public final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    protected int f_96543_, f_96544_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    /**
     * Esc always closes here; the game's screen returns whether the key was handled and closes
     * only when shouldCloseOnEsc allows.
     */
    public void keyPressed(int key) {
        if (key == GLFW.GLFW_KEY_ESCAPE) m_7379_();
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(AbstractWidget::render);
    }

    public void m_280273_(GuiGraphics graphics) {
        System.out.println("draw dimmed background");
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }
}

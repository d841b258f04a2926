package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Stand-in for a screen widget: its bounds and label. */
public abstract class AbstractWidget {

    public final int x, y, width, height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    /**
     * Prints label and bounds instead of drawing, unlike the game's widget.
     */
    public void render() {
        System.out.printf("widget \"%s\" at (%d, %d) %dx%d%n", message, x, y, width, height);
    }
}

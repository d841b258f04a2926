package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Stand-in for a slider: a value from 0 to 1 that the subclass applies and shows in its label. */
public abstract class AbstractSliderButton extends AbstractWidget {

    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();

    /** What dragging the slider does: sets the value, applies it and updates the label. */
    public void setValue(double value) {
        f_93577_ = value;
        m_5697_();
        m_5695_();
    }
}

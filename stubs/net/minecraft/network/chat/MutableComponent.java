package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

/** Stand-in for a literal component whose style can be changed; prints as its text and colour. */
public class MutableComponent implements Component {

    private final String text;
    private Style style = Style.EMPTY;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> restyle) {
        style = restyle.apply(style);
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return style.color == null ? text : String.format("%s (#%06X)", text, style.color);
    }
}

package net.minecraft.network.chat;

/** Stand-in for a text style: only its RGB colour, null for the default. */
public class Style {

    public static final Style EMPTY = new Style(null);

    public final Integer color;

    private Style(Integer color) {
        this.color = color;
    }

    public Style m_178520_(int rgb) {
        return new Style(rgb);
    }
}

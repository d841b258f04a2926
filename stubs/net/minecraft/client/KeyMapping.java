package net.minecraft.client;

/** Stand-in for a key mapping: a named, rebindable key that counts its presses until they are consumed. */
public class KeyMapping {

    public final String name;
    public final String category;
    /** The bound key's code, -1 when not bound. */
    public int key;
    private int clicks;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public void click() {
        clicks++;
    }

    /** Consumes one counted press; false when there is none. */
    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}

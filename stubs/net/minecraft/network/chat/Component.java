package net.minecraft.network.chat;

/** Stand-in for a chat component: text with a style. */
public interface Component {

    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }
}

package net.minecraft.core;

/** Stand-in for a registry holder: hands out the registered value. */
@FunctionalInterface
public interface Holder<T> {
    T m_203334_();
}

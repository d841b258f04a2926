package net.minecraft.world.item;

/** Stand-in for an item, known by its name. */
public class Item {

    private final String name;

    public Item(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

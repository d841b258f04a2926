package net.minecraft.world.item;

/** Stand-in for an item that places a block. */
public class BlockItem extends Item {

    public BlockItem(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return super.toString() + " (block)";
    }
}

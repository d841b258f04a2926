package net.minecraft.network.protocol.game;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the packet that tells the server of a click in a container, with the slots it changed. */
public record ServerboundContainerClickPacket(int containerId, int stateId, int slotNum, int buttonNum,
        ClickType clickType, ItemStack carriedItem, Int2ObjectMap<ItemStack> changedSlots) implements Packet {
}

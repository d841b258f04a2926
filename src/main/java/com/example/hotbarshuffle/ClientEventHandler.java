package com.example.hotbarshuffle;

import com.mojang.brigadier.CommandDispatcher;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = HotbarShuffleMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEventHandler {

    private static boolean shuffleEnabled = false;
    private static final Random RANDOM = new Random();

    /** Slot 0–35 scheduled to be swapped with the current slot on the next tick, or -1. */
    private static int pendingSwapSlot = -1;

    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
            Commands.m_82127_("blockshuffle")
                    .then(Commands.m_82127_("settings")
                            .executes(ctx -> { openSettings(); return 1; }))
                    .executes(ctx -> { openSettings(); return 1; })
        );
    }

    static void openSettings() {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_6937_(() -> mc.m_91152_(new ShuffleSettingsScreen(mc.f_91080_)));
    }

    // ── Client tick ───────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in both phases, so this keeps the body to one run per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // The player is absent outside a world; everything below reads or sends through it.
        if (mc.f_91074_ == null) return;

        // Each true result opens the screen again, so several queued presses cause several opens
        // in one tick.
        while (KeyBindings.OPEN_SETTINGS.m_90859_()) {
            openSettings();
        }

        // Each true result flips the flag once, so an even number in one tick leaves it unchanged.
        while (KeyBindings.TOGGLE_SHUFFLE.m_90859_()) {
            shuffleEnabled = !shuffleEnabled;

            if (ShuffleConfig.notificationSound) {
                LocalPlayer p = mc.f_91074_;
                // The pitch tells the states apart: 1.5 when turning on, 0.8 when turning off.
                p.m_9236_().m_7785_(
                    p.m_20185_(), p.m_20186_(), p.m_20189_(),
                    SoundEvents.f_12216_.m_203334_(), SoundSource.PLAYERS,
                    1.0f,
                    shuffleEnabled ? 1.5f : 0.8f,
                    false
                );
            }

            String label = shuffleEnabled ? "ON" : "OFF";
            sendNotification(mc.f_91074_,
                    Component.m_237113_("Block Shuffle: " + label)
                            .m_130938_(s -> s.m_178520_(ShuffleConfig.textColor()))
            );
        }

        // Execute a pending swap once the player is loaded.
        if (pendingSwapSlot >= 0 && mc.f_91074_ != null) {
            applyPendingSwap(mc.f_91074_);
        }
    }

    /**
     * Sends the inventory-swap packet for {@code pendingSwapSlot} and updates the local
     * client inventory to match immediately (so the held item switches this same tick).
     */
    private static void applyPendingSwap(LocalPlayer player) {
        // The slot is cleared before the swap runs, so it is applied once and a new click can
        // schedule the next one.
        int pending = pendingSwapSlot;
        pendingSwapSlot = -1;

        Inventory inventory = player.m_150109_();
        int current = inventory.f_35977_;

        // Slots 0–8 are the hotbar; the full-inventory scan can choose them too.
        if (pending < 9) {
            // Target is already in the hotbar — just move the selection pointer.
            inventory.f_35977_ = pending;
            player.f_108617_.m_104955_(
                    new ServerboundSetCarriedItemPacket(pending)
            );
        } else {
            // Target is in the main inventory (slots 9–35).
            // InventoryMenu container slot mapping: 5=head, 6=chest, 7=legs, 8=feet,
            // 9–35=main inventory, 36–44=hotbar.
            // Therefore: inventory main slot N → container slot N (for 9–35),
            //            inventory hotbar slot N → container slot N + 36.
            int pendContainer    = pending;
            // Example: selected hotbar index 2 maps to container slot 38.
            int currContainer    = current + 36;

            // Changed-slots map sent with the packet, holding the swapped contents of both slots.
            Int2ObjectArrayMap<ItemStack> changedSlots = new Int2ObjectArrayMap<>();
            // Each entry holds the contents the slot should have after the swap: pending gets
            // current's stack, current gets pending's.
            changedSlots.put(pendContainer, inventory.m_8020_(current).m_41777_());
            changedSlots.put(currContainer,  inventory.m_8020_(pending).m_41777_());

            // A SWAP click on the pending slot, with the button set to the hotbar index, exchanges
            // the two slots.
            player.f_108617_.m_104955_(
                    new ServerboundContainerClickPacket(
                            player.f_36095_.f_38840_,   // containerId
                            player.f_36095_.m_182424_(), // stateId
                            pendContainer,              // slotNum to click
                            current,                   // button = hotbar index to swap with
                            ClickType.SWAP,
                            ItemStack.f_41583_,         // carried item after click (empty)
                            changedSlots
                    )
            );

            // Apply locally so the held item switches this tick.
            ItemStack tmp = inventory.m_8020_(current).m_41777_();
            // The current stack was saved in tmp first, because this line overwrites it.
            inventory.m_6836_(current, inventory.m_8020_(pending).m_41777_());
            inventory.m_6836_(pending, tmp);
        }
    }

    /**
     * All three modes are covered; ACTION_BAR and TOAST share the overlay and differ only in
     * position.
     */
    private static void sendNotification(LocalPlayer player, Component msg) {
        switch (ShuffleConfig.notificationMode) {
            case ACTION_BAR -> ToastOverlay.show(msg.getString(), ShuffleConfig.textColor(), ToastOverlay.Position.ACTION_BAR);
            case CHAT       -> player.m_5661_(msg, false);
            case TOAST      -> ToastOverlay.show(msg.getString(), ShuffleConfig.textColor(), ToastOverlay.Position.BOTTOM_RIGHT);
        }
    }

    // ── Right-click block ─────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!event.getLevel().m_5776_()) return;
        if (!shuffleEnabled) return;
        // The selection and packet code below needs LocalPlayer members.
        if (!(event.getEntity() instanceof LocalPlayer player)) return;

        ItemStack held = player.m_21205_();
        // Shuffling only runs while the held item is a block item.
        if (!(held.m_41720_() instanceof BlockItem)) return;

        // nextInt(100) yields 0–99, so a chance of 100 always passes and 0 never does; with 30,
        // the values 0–29 pass.
        if (RANDOM.nextInt(100) >= ShuffleConfig.shuffleChance) return;

        Inventory inventory = player.m_150109_();
        int current = inventory.f_35977_;

        // The full-inventory path defers the swap to the tick. A second click before that tick
        // replaces the pending slot, so only the last choice is applied.
        if (ShuffleConfig.useFullInventory) {
            // Collect every inventory slot (hotbar included), other than the current one, that holds a block.
            List<Integer> valid = new ArrayList<>();
            // Slots 0–35 cover the hotbar (0–8) and the main inventory (9–35).
            for (int i = 0; i < 36; i++) {
                if (i == current) continue;
                ItemStack s = inventory.m_8020_(i);
                if (!s.m_41619_() && s.m_41720_() instanceof BlockItem) {
                    valid.add(i);
                }
            }
            // If no other slot holds a block, nothing changes.
            if (valid.isEmpty()) return;
            // Schedule the swap for the next client tick.
            pendingSwapSlot = valid.get(RANDOM.nextInt(valid.size()));
        } else {
            // Hotbar-only: change the selected slot immediately.
            List<Integer> valid = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                if (i == current) continue;
                ItemStack s = inventory.m_8020_(i);
                if (!s.m_41619_() && s.m_41720_() instanceof BlockItem) {
                    valid.add(i);
                }
            }
            if (valid.isEmpty()) return;
            int chosen = valid.get(RANDOM.nextInt(valid.size()));
            // The local pointer and the server are both updated, so the client and server agree on
            // the held slot.
            inventory.f_35977_ = chosen;
            player.f_108617_.m_104955_(new ServerboundSetCarriedItemPacket(chosen));
        }
    }
}

/*
 * Runs the mod end to end: each test boots a client through Main.boot against one shared temporary
 * game folder, sends typed lines through Main.run, and checks the captured output, the static
 * ShuffleConfig fields and the open screen. Both System.out and System.err feed one buffer, and
 * boot and type reset it first, so each assertion sees only what its own batch printed. The mod
 * keeps its settings, bindings and handler state in static fields that outlive a test, so putBack
 * restores every one and deletes the config file after each test, which keeps the tests
 * independent of run order.
 */
package com.example.hotbarshuffle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** Each test boots the mod through the stand-in client and drives it with a player's typed lines. */
class HotbarShuffleTest {

    /** One game folder for the run: the config file's path is fixed when ShuffleConfig first loads. */
    @TempDir
    static Path gameDir;

    /**
     * Receives everything printed while a test runs; boot and type clear it before each batch.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The runner's own streams, kept so putBack can restore them; otherwise later output would go
     * into this instance's buffer.
     */
    private final PrintStream stdout = System.out, stderr = System.err;
    private Main client;

    @BeforeEach
    void start() throws Exception {
        // Autoflush is on and stderr goes to the same stream, so output on either stream lands in
        // the one buffer in print order.
        System.setOut(new PrintStream(out, true));
        System.setErr(System.out);
        // Each test starts from a fresh boot; putBack has deleted the config file, so the fields
        // keep their reset values.
        boot();
    }

    @AfterEach
    void putBack() throws Exception {
        System.setOut(stdout);
        System.setErr(stderr);
        // Without this delete, the next test's boot would load whatever this test saved.
        Files.deleteIfExists(config());
        // Every config field, both key bindings and the private handler and overlay state are put
        // back to the values the tests assume, such as chance 100 so each right-click shuffles and
        // H for the toggle; the private ones are written through set.
        ShuffleConfig.shuffleChance = 100;
        ShuffleConfig.useFullInventory = false;
        ShuffleConfig.notificationMode = ShuffleConfig.NotificationMode.ACTION_BAR;
        ShuffleConfig.textColorIndex = 1;
        ShuffleConfig.notificationSound = true;
        ShuffleConfig.textScale = 1.0f;
        KeyBindings.TOGGLE_SHUFFLE.key = GLFW.GLFW_KEY_H;
        KeyBindings.OPEN_SETTINGS.key = GLFW.GLFW_KEY_UNKNOWN;
        set(ClientEventHandler.class, "shuffleEnabled", false);
        set(ClientEventHandler.class, "pendingSwapSlot", -1);
        set(ToastOverlay.class, "ticksRemaining", 0);
    }

    /**
     * Passing null as the target works only because every field named here is static.
     */
    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Tests write and read this file directly, so it must be the same file ShuffleConfig loads and
     * saves.
     */
    private static Path config() {
        return gameDir.resolve("config/hotbar_shuffle.json");
    }

    /**
     * Replaces client, so later type calls go to the new instance; returns only what this boot
     * printed.
     */
    private String boot() throws Exception {
        out.reset();
        client = Main.boot(gameDir);
        return out.toString();
    }

    /** Types the lines and returns what they printed. */
    private String type(String... lines) {
        // Each line also runs the client tasks it queued, because Main.run does so after every
        // line.
        out.reset();
        for (String line : lines) client.run(line);
        return out.toString();
    }

    private Screen screen() {
        // Null when no screen is open.
        return client.mc.f_91080_;
    }

    // ── Features ──────────────────────────────────────────────────────────────

    @Test
    void loadReadsConfigAndLogs() throws Exception {
        // Only three keys are given; the other fields keep their reset values.
        Files.writeString(config(), "{\"shuffleChance\": 40, \"notificationMode\": \"CHAT\", \"textScale\": 1.2}");
        assertTrue(boot().contains("Hotbar Shuffle mod initialized!"));
        assertEquals(40, ShuffleConfig.shuffleChance);
        assertEquals(ShuffleConfig.NotificationMode.CHAT, ShuffleConfig.notificationMode);
        assertEquals(1.2f, ShuffleConfig.textScale);
        // Truncated JSON: boot still logs the init line, and the fields keep the last loaded
        // values, so the chance stays 40 rather than becoming 30.
        Files.writeString(config(), "{\"shuffleChance\": 30,");
        assertTrue(boot().contains("Hotbar Shuffle mod initialized!"));
        assertEquals(40, ShuffleConfig.shuffleChance);
    }

    @Test
    void keyMappingsAreListedByNameAndRebindable() {
        String keys = type("keys");
        // Each line reads translated name, mapping name, key, then category, as the keys command
        // prints them.
        assertTrue(keys.contains("Toggle Block Shuffle (key.hotbar_shuffle.toggle): H, in Block Shuffle"));
        assertTrue(keys.contains("Open Block Shuffle Settings (key.hotbar_shuffle.open_settings): not bound, in Block Shuffle"));
        // Once toggle is rebound to J, pressing H counts no press, so no toggle sound (the only
        // line with a pitch) is printed.
        assertFalse(type("bind key.hotbar_shuffle.toggle J", "key H", "tick").contains("pitch"));
        // The press takes effect on the following tick; pitch 1.5 marks switching on.
        assertTrue(type("key J", "tick").contains("pitch 1.5"));
    }

    @Test
    void toggleFlipsOncePerPressWithSoundAndMessage() {
        String on = type("key H", "tick", "render");
        // Pitch 1.5 marks on and 0.8 off; the sound is placed at the player position set during
        // boot.
        assertTrue(on.contains("sound block.note_block.pling (PLAYERS) at (0.5, 64.0, 0.5) volume 1.0 pitch 1.5"));
        // The text is 17 characters at 6 px, 102 px wide, so x = (427 - 102) / 2 = 162.5 centres
        // it on the GUI.
        assertTrue(on.contains("draw \"Block Shuffle: ON\" at (162.5, 172.0) scale 1.0 colour #FFFFAA00"));
        ShuffleConfig.notificationMode = ShuffleConfig.NotificationMode.CHAT;
        // With CHAT mode set, OFF goes to chat with its colour instead of the overlay.
        String off = type("key H", "tick");
        assertTrue(off.contains("pitch 0.8"));
        assertTrue(off.contains("chat: Block Shuffle: OFF (#FFAA00)"));
        ShuffleConfig.notificationSound = false;
        // Two presses before one tick both take effect, ON then OFF, and with sound off no sound
        // line appears.
        String twice = type("key H", "key H", "tick");
        assertFalse(twice.contains("sound"));
        assertTrue(twice.contains("Block Shuffle: ON") && twice.contains("Block Shuffle: OFF"));
    }

    @Test
    void rightClickSelectsAnotherHotbarBlock() {
        // Stone is held in slot 0, dirt sits in slot 3, and a stick that is no block sits in slot
        // 5; then the shuffle is switched on.
        type("block 0 stone 64", "block 3 dirt 10", "item 5 stick", "key H", "tick");
        // At chance 100 with dirt the only other hotbar block, the new slot must be 3, and it is
        // sent to the server.
        assertTrue(type("use").contains("packet to server: ServerboundSetCarriedItemPacket[slot=3]"));
        assertEquals(3, client.mc.f_91074_.m_150109_().f_35977_);
    }

    @Test
    void fullInventoryModeSelectsAHotbarChoiceOnTheNextTick() {
        ShuffleConfig.useFullInventory = true;
        type("block 0 stone 64", "block 4 dirt 10", "key H", "tick");
        // In full-inventory mode the right-click itself sends nothing; the choice is applied on
        // the next tick.
        assertFalse(type("use").contains("packet"));
        assertTrue(type("tick").contains("packet to server: ServerboundSetCarriedItemPacket[slot=4]"));
        assertEquals(4, client.mc.f_91074_.m_150109_().f_35977_);
    }

    @Test
    void overlayShowsForSixtyTicks() {
        type("key H", "tick");
        assertTrue(type("render").contains("draw \"Block Shuffle: ON\""));
        // By 59 ticks after the toggle tick, the overlay no longer draws.
        assertFalse(type("tick 59", "render").contains("draw"));
    }

    @Test
    void commandAndKeyOpenTheSettings() {
        // Both the bare command and its settings subcommand open the screen, and Esc closes it
        // each time.
        for (String open : new String[] {"/blockshuffle", "/blockshuffle settings"}) {
            type(open);
            assertInstanceOf(ShuffleSettingsScreen.class, screen());
            type("key Esc");
            assertNull(screen());
        }
        // Open settings starts unbound, so it is bound to O first.
        type("bind key.hotbar_shuffle.open_settings O", "key O", "tick");
        assertInstanceOf(ShuffleSettingsScreen.class, screen());
    }

    @Test
    void settingsScreenChangesTakeEffectAndDoneSaves() throws Exception {
        // Sliders take fractions from 0 to 1: 0.45 is expected to give chance 45 and 0.7 a scale
        // of 1.2; each click moves its setting one step.
        type("/blockshuffle", "slide Shuffle Chance 0.45", "click Scan", "click Notification", "click Sound",
                "click Text Color", "slide Text Scale 0.7");
        assertEquals(45, ShuffleConfig.shuffleChance);
        assertTrue(ShuffleConfig.useFullInventory);
        assertEquals(ShuffleConfig.NotificationMode.CHAT, ShuffleConfig.notificationMode);
        assertFalse(ShuffleConfig.notificationSound);
        assertEquals(2, ShuffleConfig.textColorIndex);
        // A tolerance is used because the scale comes from a slider fraction and need not be
        // exact.
        assertEquals(1.2f, ShuffleConfig.textScale, 1e-6);
        String frame = type("render");
        for (String text : new String[] {"Block Shuffle Settings\" at (114.5, 4.0) scale 1.5", "— Shuffle Settings —",
                "— Notification Settings —", "— Text Settings —", "widget \"Text Scale: 1.2×\""}) {
            assertTrue(frame.contains(text), text);
        }
        // Done returns to the screen open before this one, which here is none.
        type("click Done");
        assertNull(screen());
        assertTrue(Files.readString(config()).contains("\"shuffleChance\": 45"));
    }

    @Test
    void whatTheScreenSavedIsLoadedAtTheNextStart() throws Exception {
        type("/blockshuffle", "slide Shuffle Chance 0.3", "click Done");
        // Moved away from 30 so that only the reload during boot can bring it back.
        ShuffleConfig.shuffleChance = 100;
        boot();
        assertEquals(30, ShuffleConfig.shuffleChance);
    }

    // ── Rules ─────────────────────────────────────────────────────────────────

    @Test
    void configLoadClampsAndFallsBack() throws Exception {
        // Out-of-range values are clamped (150 to 100, 0.1 to 0.5, 12 to 9), and the unknown mode
        // POPUP falls back to ACTION_BAR even though TOAST was set before.
        Files.writeString(config(), "{\"shuffleChance\": 150, \"textScale\": 0.1, \"textColorIndex\": 12, \"notificationMode\": \"POPUP\"}");
        ShuffleConfig.notificationMode = ShuffleConfig.NotificationMode.TOAST;
        boot();
        assertEquals(100, ShuffleConfig.shuffleChance);
        assertEquals(0.5f, ShuffleConfig.textScale);
        assertEquals(9, ShuffleConfig.textColorIndex);
        assertEquals(ShuffleConfig.NotificationMode.ACTION_BAR, ShuffleConfig.notificationMode);
        ShuffleConfig.shuffleChance = 55;
        // An empty file and then a missing file both leave the current value, 55, as it was.
        Files.writeString(config(), "");
        boot();
        assertEquals(55, ShuffleConfig.shuffleChance);
        Files.delete(config());
        boot();
        assertEquals(55, ShuffleConfig.shuffleChance);
    }

    @Test
    void rightClickChangesNothingWhenAShuffleCannotRun() {
        // Each case sets up one reason a shuffle cannot happen and checks that no packet goes out:
        // shuffle still off, a stick held, chance 0, then no other block in the hotbar once slot 3
        // holds a stick.
        type("block 0 stone 64", "block 3 dirt 10");
        assertFalse(type("use").contains("packet"), "shuffle off");
        type("key H", "tick", "item 0 stick");
        assertFalse(type("use").contains("packet"), "non-block held");
        type("block 0 stone 64");
        ShuffleConfig.shuffleChance = 0;
        assertFalse(type("use").contains("packet"), "chance 0");
        ShuffleConfig.shuffleChance = 100;
        type("item 3 stick");
        assertFalse(type("use").contains("packet"), "no other block slot");
        // Selection is still slot 0 after all four right-clicks.
        assertEquals(0, client.mc.f_91074_.m_150109_().f_35977_);
    }

    @Test
    void fullInventorySwapExchangesTheHeldAndChosenSlots() {
        ShuffleConfig.useFullInventory = true;
        // The held hotbar slot 2 has stone, and main-inventory slot 20 has dirt.
        type("select 2", "block 2 stone 64", "block 20 dirt 5", "key H", "tick", "use");
        // The swap is a click on menu slot 20 with button 2, the hotbar index; in the player's
        // inventory menu hotbar slot 2 is menu slot 36 + 2 = 38, hence changed slots 20 and 38.
        assertTrue(type("tick").contains("packet to server: ServerboundContainerClickPacket[containerId=0, stateId=0, "
                + "slotNum=20, buttonNum=2, clickType=SWAP, carriedItem=empty, "
                + "changedSlots={20=>64 stone (block), 38=>5 dirt (block)}]"));
        String inventory = type("inv");
        assertTrue(inventory.contains("slot 2: 5 dirt (block)") && inventory.contains("slot 20: 64 stone (block)"));
        assertTrue(inventory.contains("selected hotbar slot: 2"));
    }

    @Test
    void overlayFadesSitsByModeAndHidesWithF1() {
        ShuffleConfig.textScale = 1.5f;
        type("key H", "tick");
        // At scale 1.5 the 102 px text is 153 px wide, and (427 - 153) / 2 = 137 centres it.
        assertTrue(type("render").contains("\"Block Shuffle: ON\" at (137.0, 167.5) scale 1.5"));
        ShuffleConfig.notificationMode = ShuffleConfig.NotificationMode.TOAST;
        type("key H", "tick");
        assertTrue(type("render").contains("\"Block Shuffle: OFF\" at (255.0, 216.5) scale 1.5 colour #FFFFAA00"));
        // 49 ticks later alpha is 0x7F, about half of 0xFF, so the toast is fading.
        assertTrue(type("tick 49", "render").contains("colour #7FFFAA00"));
        // The client draws overlays behind an open screen even with F1 set, so this checks that
        // the overlay honours F1 itself.
        assertFalse(type("key F1", "/blockshuffle", "render").contains("Block Shuffle: OFF"));
    }

    @Test
    void screenCyclesWrapAndDoneAndEscGoWhereTheyShould() throws Exception {
        // Both cyclers start at their last value, so one click each must wrap to the first entry.
        ShuffleConfig.textColorIndex = 9;
        ShuffleConfig.notificationMode = ShuffleConfig.NotificationMode.TOAST;
        type("/blockshuffle");
        Screen first = screen();
        // The second command opens a new screen over the first, so Done below must bring back the
        // first.
        String frame = type("/blockshuffle", "click Text Color", "click Notification", "render");
        assertTrue(frame.contains("widget \"Text Color: Orange (#FF5500)\""));
        assertTrue(frame.contains("widget \"Notification: Action Bar\""));
        type("click Done");
        assertSame(first, screen());
        // The file is deleted before Esc, so finding it again shows that Esc saves too.
        Files.delete(config());
        type("key Esc");
        assertNull(screen());
        assertTrue(Files.exists(config()));
    }
}

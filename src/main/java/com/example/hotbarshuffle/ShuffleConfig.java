/*
 * Holds the settings as static fields that the event handler, settings screen and HUD overlay read
 * and write directly. They persist as pretty-printed JSON in the game config directory. save()
 * writes a ConfigData snapshot of the current values. load() reads a ConfigData back, clamps each
 * number into its allowed range and copies it into the statics. Missing file, empty file and read
 * or parse failure all leave the current values in place.
 */
package com.example.hotbarshuffle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.loading.FMLPaths;

public class ShuffleConfig {

    // ── Runtime values ────────────────────────────────────────────────────────

    public enum NotificationMode {
        ACTION_BAR, CHAT, TOAST
    }

    /** RGB hex values paired with human-readable names. */
    public static final int[]    COLOR_VALUES = {
        0xFF5500, 0xFFAA00, 0xFFFF55, 0x55FF55,
        0x55FFFF, 0x5555FF, 0xFF55FF, 0xFF5555,
        0xFFFFFF, 0xAAAAAA
    };
    /**
     * Parallel to COLOR_VALUES by index, so both arrays must keep the same length and order; the
     * screen labels the colour with COLOR_NAMES[textColorIndex].
     */
    public static final String[] COLOR_NAMES  = {
        "Orange", "Gold", "Yellow", "Green",
        "Aqua", "Blue", "Pink", "Red",
        "White", "Gray"
    };

    /**
     * A percentage from 0 to 100; the handler skips a shuffle when nextInt(100) >= shuffleChance,
     * so 100 always shuffles and 0 never does.
     */
    public static int                shuffleChance    = 100;
    public static boolean            useFullInventory = false;
    public static NotificationMode   notificationMode = NotificationMode.ACTION_BAR;
    public static int                textColorIndex   = 1;
    public static boolean            notificationSound = true;
    public static float              textScale        = 1.0f;

    public static int textColor() {
        // Clamps the index so an out-of-range value still picks an entry, e.g. 12 becomes 9 (Gray)
        // and -3 becomes 0 (Orange).
        int idx = Math.max(0, Math.min(textColorIndex, COLOR_VALUES.length - 1));
        return COLOR_VALUES[idx];
    }

    // ── Persistence ───────────────────────────────────────────────────────────

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE =
            new File(FMLPaths.CONFIGDIR.get().toFile(), "hotbar_shuffle.json");

    /**
     * Each field initializer copies the current static value, so new ConfigData() in save()
     * snapshots live settings, and in load() keys absent from the file keep the current values.
     */
    private static class ConfigData {
        public int              shuffleChance     = ShuffleConfig.shuffleChance;
        public boolean          useFullInventory  = ShuffleConfig.useFullInventory;
        public NotificationMode notificationMode  = ShuffleConfig.notificationMode;
        public int              textColorIndex    = ShuffleConfig.textColorIndex;
        public boolean          notificationSound = ShuffleConfig.notificationSound;
        public float            textScale         = ShuffleConfig.textScale;
    }

    public static void load() {
        if (!CONFIG_FILE.exists()) return;
        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            ConfigData d = GSON.fromJson(reader, ConfigData.class);
            if (d == null) return;
            // Out-of-range file values are pulled into range, e.g. shuffleChance 150 becomes 100
            // and textScale 3.0 becomes 1.5.
            shuffleChance     = Math.max(0, Math.min(100, d.shuffleChance));
            useFullInventory  = d.useFullInventory;
            // A null mode (absent or unrecognised in the JSON) falls back to ACTION_BAR.
            notificationMode  = d.notificationMode != null ? d.notificationMode : NotificationMode.ACTION_BAR;
            textColorIndex    = Math.max(0, Math.min(d.textColorIndex, COLOR_VALUES.length - 1));
            notificationSound = d.notificationSound;
            textScale         = Math.max(0.5f, Math.min(1.5f, d.textScale));
        } catch (IOException | JsonParseException e) {
            // Malformed JSON is logged like an unreadable file, and the current values stay.
            HotbarShuffleMod.LOGGER.error("Failed to load Block Shuffle config", e);
        }
    }

    public static void save() {
        // The file is rewritten in full; on failure the in-memory values are unchanged and only a
        // log entry records it.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(new ConfigData(), writer);
        } catch (IOException e) {
            HotbarShuffleMod.LOGGER.error("Failed to save Block Shuffle config", e);
        }
    }
}

/*
 * Serves as the mod's entry point. Constructing it loads the saved settings from disk before
 * anything reads them, then logs one line.
 */
package com.example.hotbarshuffle;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(HotbarShuffleMod.MOD_ID)
public class HotbarShuffleMod {

    public static final String MOD_ID = "hotbar_shuffle";
    public static final Logger LOGGER = LogUtils.getLogger();

    public HotbarShuffleMod() {
        ShuffleConfig.load();
        LOGGER.info("Hotbar Shuffle mod initialized!");
    }
}

/*
 * Defines two key mappings in one shared category and registers both when the mod bus fires the
 * client-side key-mapping registration event. The client tick handler drains their presses each
 * tick: the toggle key, H by default, flips shuffling, and the settings key opens the settings
 * screen.
 */
package com.example.hotbarshuffle;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = HotbarShuffleMod.MOD_ID,
                        bus  = Mod.EventBusSubscriber.Bus.MOD,
                        value = Dist.CLIENT)
public class KeyBindings {

    private static final String CATEGORY = "Block Shuffle";

    /**
     * The first argument is a translation key, and the controls list shows it under CATEGORY.
     */
    public static final KeyMapping TOGGLE_SHUFFLE = new KeyMapping(
            "key.hotbar_shuffle.toggle",
            GLFW.GLFW_KEY_H,
            CATEGORY
    );

    /**
     * GLFW_KEY_UNKNOWN (-1) leaves the settings key unbound by default.
     */
    public static final KeyMapping OPEN_SETTINGS = new KeyMapping(
            "key.hotbar_shuffle.open_settings",
            GLFW.GLFW_KEY_UNKNOWN,
            CATEGORY
    );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_SHUFFLE);
        event.register(OPEN_SETTINGS);
    }
}

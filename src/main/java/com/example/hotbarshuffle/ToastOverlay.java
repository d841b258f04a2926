/*
 * Shows one short-lived text message on the HUD. show() replaces the message, colour and position
 * and restarts a 60-tick countdown. The nested TickHandler on the game bus decrements that count
 * at the end of each client tick. HUD_TEXT, registered above the experience bar on the mod bus,
 * draws the message each frame while the count is positive, fading it over the last 20 ticks.
 */
package com.example.hotbarshuffle;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = HotbarShuffleMod.MOD_ID,
                        bus  = Mod.EventBusSubscriber.Bus.MOD,
                        value = Dist.CLIENT)
public class ToastOverlay {

    public enum Position { ACTION_BAR, BOTTOM_RIGHT }

    private static String   currentMessage  = "";
    private static int      currentColor    = 0xFFFFFF;
    private static Position currentPosition = Position.BOTTOM_RIGHT;
    private static int      ticksRemaining  = 0;
    private static final int MAX_TICKS      = 60;

    public static void show(String message, int color, Position position) {
        currentMessage  = message;
        currentColor    = color;
        currentPosition = position;
        // Restarting the count means a new message fully replaces one still on screen.
        ticksRemaining  = MAX_TICKS;
    }

    public static final IGuiOverlay HUD_TEXT = (gui, graphics, partialTick, width, height) -> {
        if (ticksRemaining <= 0 || currentMessage.isEmpty()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92063_) return;  // F1 hides HUD (including this overlay)

        // Ticks 20 and up are opaque; at 10 ticks left alpha is 0.5, giving 127.
        float alpha = ticksRemaining < 20 ? ticksRemaining / 20.0f : 1.0f;
        int alphaInt = (int)(alpha * 255);
        if (alphaInt <= 4) return;
        // Packs the fade into the top byte and masks the configured colour to its RGB bits.
        int argb = (alphaInt << 24) | (currentColor & 0xFFFFFF);

        float scale = ShuffleConfig.textScale;
        int textW  = mc.f_91062_.m_92895_(currentMessage);

        // Push the pose stack so the translation and scale apply only to this text.
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();

        if (currentPosition == Position.ACTION_BAR) {
            // Horizontally centered, 59 px above the bottom of the screen.
            float cx = (width - textW * scale) / 2.0f;
            // Lifts the text by its scaled 9 px height plus 59 px; e.g. width 400, textW 100,
            // scale 1.5 puts it at x 125.
            float cy = height - 59 - 9.0f * scale;
            pose.m_252880_(cx, cy, 0.0f);
        } else {
            // Bottom-right corner, 10 px margin.
            float bx = width  - textW * scale - 10.0f;
            float by = height - 9.0f  * scale - 10.0f;
            pose.m_252880_(bx, by, 0.0f);
        }

        // Scaling after the translate enlarges only the text drawn at the origin, not its screen
        // offset.
        pose.m_85841_(scale, scale, 1.0f);
        graphics.m_280056_(mc.f_91062_, currentMessage, 0, 0, argb, true);
        pose.m_85849_();
    };

    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAbove(VanillaGuiOverlay.EXPERIENCE_BAR.id(), "hotbar_shuffle_hud", HUD_TEXT);
    }

    @Mod.EventBusSubscriber(modid = HotbarShuffleMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class TickHandler {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Counts only in the END phase, once per tick, and stops at zero.
            if (event.phase == TickEvent.Phase.END && ticksRemaining > 0) {
                ticksRemaining--;
            }
        }
    }
}

/*
 * Builds the in-game settings screen: two sliders and four cycling buttons edit ShuffleConfig
 * fields the moment they change. Init lays out widgets in one centred column by advancing a
 * running y and records where each section header goes. Render draws the background, widgets, a
 * 1.5x title and those headers. Changes persist only when Done or closing calls
 * ShuffleConfig.save(). Done then shows the screen that was open before.
 */
package com.example.hotbarshuffle;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ShuffleSettingsScreen extends Screen {

    /**
     * Shown again when Done is pressed.
     */
    private final Screen previousScreen;

    // Y coordinates for section headers (filled during init, drawn in render)
    private int yShuffleHeader;
    private int yNotifHeader;
    private int yTextHeader;

    /**
     * RGB without alpha, as are the title and header colours passed to the draw calls.
     */
    private static final int HEADER_COLOR = 0xFFDD88;
    private static final int TITLE_COLOR  = 0xFFFFFF;

    public ShuffleSettingsScreen(Screen previousScreen) {
        super(Component.m_237113_("Block Shuffle Settings"));
        this.previousScreen = previousScreen;
    }

    // ── Layout ────────────────────────────────────────────────────────────────

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Every widget's left edge is cx - W/2, so the column is centred; y starts at 34 to leave
        // room for the scaled title drawn at y 4.
        int cx = this.f_96543_ / 2;
        int y  = 34;
        final int W  = 210;   // widget width
        final int H  = 20;    // widget height
        final int SH = 22;    // vertical step between widgets
        // Headers take 12 px, rows take SH and section ends add GH: headers land at 34, 100 and
        // 166, widgets at 46, 68, 112, 134, 178 and 200.
        final int GH = 10;    // vertical gap at section breaks

        // ── Shuffle Settings ──────────────────────────────────────────────────
        yShuffleHeader = y; y += 12;

        // Chance: slider  0 – 100 % maps 1:1 to vanilla slider 0.0 – 1.0
        double initChance = ShuffleConfig.shuffleChance / 100.0;
        // Chance 75 starts the slider at 0.75; the initializer block sets the label before the
        // first drag.
        this.m_142416_(new AbstractSliderButton(
                cx - W / 2, y, W, H, Component.m_237119_(), initChance) {
            { this.m_5695_(); }
            // Truncates rather than rounds, so 0.756 shows 75%.
            @Override protected void m_5695_() {
                this.m_93666_(Component.m_237113_(
                        "Shuffle Chance: " + (int)(this.f_93577_ * 100) + "%"));
            }
            @Override protected void m_5697_() {
                // Writes through immediately; the event handler sees the new chance on the next
                // right-click even before saving.
                ShuffleConfig.shuffleChance = (int)(this.f_93577_ * 100);
            }
        });
        y += SH;

        Button scanBtn = Button.m_253074_(
                Component.m_237113_("Scan: " + scanLabel()),
                b -> {
                    // Flips between hotbar-only and full-inventory scanning, then rebuilds the
                    // label from the new value.
                    ShuffleConfig.useFullInventory = !ShuffleConfig.useFullInventory;
                    b.m_93666_(Component.m_237113_("Scan: " + scanLabel()));
                }
        ).m_252987_(cx - W / 2, y, W, H).m_253136_();
        this.m_142416_(scanBtn);
        y += SH + GH;

        // ── Notification Settings ─────────────────────────────────────────────
        yNotifHeader = y; y += 12;

        Button notifBtn = Button.m_253074_(
                Component.m_237113_("Notification: " + fmtEnum(ShuffleConfig.notificationMode.name())),
                b -> {
                    // Wraps past the last constant: TOAST (ordinal 2) gives (2 + 1) % 3 = 0,
                    // ACTION_BAR.
                    int n = (ShuffleConfig.notificationMode.ordinal() + 1) % ShuffleConfig.NotificationMode.values().length;
                    ShuffleConfig.notificationMode = ShuffleConfig.NotificationMode.values()[n];
                    b.m_93666_(Component.m_237113_("Notification: " + fmtEnum(ShuffleConfig.notificationMode.name())));
                }
        ).m_252987_(cx - W / 2, y, W, H).m_253136_();
        this.m_142416_(notifBtn);
        y += SH;

        Button soundBtn = Button.m_253074_(
                Component.m_237113_("Sound: " + (ShuffleConfig.notificationSound ? "On" : "Off")),
                b -> {
                    ShuffleConfig.notificationSound = !ShuffleConfig.notificationSound;
                    b.m_93666_(Component.m_237113_("Sound: " + (ShuffleConfig.notificationSound ? "On" : "Off")));
                }
        ).m_252987_(cx - W / 2, y, W, H).m_253136_();
        this.m_142416_(soundBtn);
        y += SH + GH;

        // ── Text Settings ─────────────────────────────────────────────────────
        yTextHeader = y; y += 12;

        Button colorBtn = Button.m_253074_(
                colorLabel(),
                b -> {
                    // Wraps 9 (Gray) back to 0 (Orange); the label is rebuilt so its text is
                    // tinted with the new colour.
                    ShuffleConfig.textColorIndex =
                            (ShuffleConfig.textColorIndex + 1) % ShuffleConfig.COLOR_VALUES.length;
                    b.m_93666_(colorLabel());
                }
        ).m_252987_(cx - W / 2, y, W, H).m_253136_();
        this.m_142416_(colorBtn);
        y += SH;

        // Scale: slider  0.5× – 1.5×
        double initScale = (ShuffleConfig.textScale - 0.5f) / 1.0f;
        // Maps scale 0.5–1.5 onto 0–1, e.g. a scale of 1.2 starts the slider at 0.7.
        this.m_142416_(new AbstractSliderButton(
                cx - W / 2, y, W, H, Component.m_237119_(), initScale) {
            { this.m_5695_(); }
            @Override protected void m_5695_() {
                // Inverse of the initial mapping: slider 0.7 gives 1.2, shown to one decimal.
                float s = 0.5f + (float)(this.f_93577_ * 1.0f);
                this.m_93666_(Component.m_237113_(String.format("Text Scale: %.1f×", s)));
            }
            @Override protected void m_5697_() {
                ShuffleConfig.textScale = 0.5f + (float)(this.f_93577_ * 1.0f);
            }
        });
        y += SH + GH;

        // ── Done ──────────────────────────────────────────────────────────────
        this.m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> {
            // Saves before switching screens, placing Done 28 px above the bottom edge (height -
            // SH - 6).
            ShuffleConfig.save();
            this.f_96541_.m_91152_(previousScreen);
        }).m_252987_(cx - W / 2, this.f_96544_ - SH - 6, W, H).m_253136_());
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private static String scanLabel() {
        return ShuffleConfig.useFullInventory ? "Full Inventory" : "Hotbar Only";
    }

    /**
     * The tint goes through the clamped textColor(), but the name indexes COLOR_NAMES with the raw
     * index, which load() and the colour button keep within bounds.
     */
    private static Component colorLabel() {
        int color = ShuffleConfig.textColor();
        String name = ShuffleConfig.COLOR_NAMES[ShuffleConfig.textColorIndex];
        return Component.m_237113_("Text Color: " + name)
                .m_130938_(s -> s.m_178520_(color));
    }

    /**
     * Turns an enum name into title case, e.g. ACTION_BAR becomes "Action Bar"; empty pieces from
     * repeated underscores are skipped and the trailing space is trimmed.
     */
    private static String fmtEnum(String raw) {
        StringBuilder sb = new StringBuilder();
        for (String w : raw.split("_")) {
            if (!w.isEmpty())
                sb.append(Character.toUpperCase(w.charAt(0)))
                  .append(w.substring(1).toLowerCase())
                  .append(' ');
        }
        return sb.toString().trim();
    }

    // ── Rendering ─────────────────────────────────────────────────────────────

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        // Background first, then widgets via super, so the title and headers drawn afterwards sit
        // on top.
        this.m_280273_(g);                             // semi-transparent dark overlay
        super.m_88315_(g, mouseX, mouseY, partial);

        // Large centered title  (rendered at 1.5× by scaling the pose stack)
        PoseStack pose = g.m_280168_();
        // Push and pop confine the translate and scale to the title; translating first keeps the
        // offset in unscaled screen pixels, centring the title at width/2.
        pose.m_85836_();
        float titleScale = 1.5f;
        pose.m_252880_(this.f_96543_ / 2.0f, 4.0f, 0.0f);
        pose.m_85841_(titleScale, titleScale, 1.0f);
        g.m_280653_(this.f_96547_, this.f_96539_, 0, 0, TITLE_COLOR);
        pose.m_85849_();

        // Section headers  (not scaled)
        drawSectionHeader(g, "— Shuffle Settings —",       yShuffleHeader);
        // Headers reuse the y values recorded during layout, so they track any change in widget
        // spacing.
        drawSectionHeader(g, "— Notification Settings —",  yNotifHeader);
        drawSectionHeader(g, "— Text Settings —",          yTextHeader);
    }

    private void drawSectionHeader(GuiGraphics g, String text, int y) {
        g.m_280653_(this.f_96547_, Component.m_237113_(text),
                this.f_96543_ / 2, y, HEADER_COLOR);
    }

    // ── Misc ──────────────────────────────────────────────────────────────────

    @Override
    public void m_7379_() {
        // Closing without Done also saves, so edits persist either way.
        ShuffleConfig.save();
        super.m_7379_();
    }
}

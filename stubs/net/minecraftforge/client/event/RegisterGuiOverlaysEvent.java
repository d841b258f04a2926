package net.minecraftforge.client.event;

import java.util.List;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/** Stand-in for Forge's event that adds HUD overlays; the stand-in draws no vanilla layers, so each goes last. */
public class RegisterGuiOverlaysEvent {

    private final List<IGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(List<IGuiOverlay> overlays) {
        this.overlays = overlays;
    }

    public void registerAbove(String other, String id, IGuiOverlay overlay) {
        overlays.add(overlay);
    }
}

package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;

/** Stand-in for Forge's event that adds a mod's key mappings to the game's. */
public class RegisterKeyMappingsEvent {

    private final List<KeyMapping> mappings;

    public RegisterKeyMappingsEvent(List<KeyMapping> mappings) {
        this.mappings = mappings;
    }

    public void register(KeyMapping mapping) {
        mappings.add(mapping);
    }
}

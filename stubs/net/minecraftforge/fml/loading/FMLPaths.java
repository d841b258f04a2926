package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stand-in for Forge's folders: the config folder in the game folder, created when missing. */
public enum FMLPaths {
    CONFIGDIR;

    /** The game folder, set by the client at its start. */
    public static Path gameDir = Path.of("");

    public Path get() {
        try {
            return Files.createDirectories(gameDir.resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

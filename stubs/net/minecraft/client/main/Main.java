package net.minecraft.client.main;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game client's start, with Forge's loading of client mods: finds each mod that a
 * META-INF/mods.toml on the class path names, constructs it, registers its event subscribers, joins
 * a world, then carries out typed input, one action a line. Not the game's code.
 */
public class Main {

    private static final String USAGE = """
            usage: key <A-Z|0-9|Esc|F1> | bind <mapping> <key|none> | keys
                   block|item <slot 0-35> <name> [count] | select <0-8> | inv
                   use | tick [n] | /<command> | click <label> | slide <label> <0-1> | render""";

    public final Minecraft mc = new Minecraft();
    private final EventBus modBus = new EventBus(), forgeBus = new EventBus();
    private final List<KeyMapping> keyMappings = new ArrayList<>();
    private final List<IGuiOverlay> overlays = new ArrayList<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /** Translations from the mods' en_us lang files. */
    private final Map<String, String> names = new HashMap<>();

    /**
     * Only --gameDir is read, and typed lines from standard input drive the client; the game's
     * Main parses many more options and opens a window instead.
     */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
        }
        Main client = boot(gameDir);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) client.run(line);
    }

    // ── Start ─────────────────────────────────────────────────────────────────

    /** Loads the mods as Forge does and joins a world: everything before the first typed line. */
    public static Main boot(Path gameDir) throws Exception {
        FMLPaths.gameDir = gameDir;
        Main client = new Main();
        ClassLoader loader = Main.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            client.loadMods(toml.toURI(), loader);
        }
        client.modBus.post(new RegisterKeyMappingsEvent(client.keyMappings));
        client.modBus.post(new RegisterGuiOverlaysEvent(client.overlays));
        client.mc.f_91074_ = new LocalPlayer(new Level(true), 0.5, 64, 0.5);
        client.forgeBus.post(new RegisterClientCommandsEvent(client.dispatcher));
        return client;
    }

    /** Constructs each mod that the mods.toml names, from the classes of its class-path root, and registers its subscribers. */
    private void loadMods(URI toml, ClassLoader loader) throws Exception {
        if (toml.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(toml, Map.of());
            } catch (FileSystemAlreadyExistsException alreadyOpen) {
                // Opened by an earlier look.
            }
        }
        Path root = Path.of(toml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String name : files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).sorted().toList()) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            }
        }
        for (String modId : modIds(Files.readAllLines(Path.of(toml)))) {
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber s = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (s != null && s.modid().equals(modId) && Arrays.asList(s.value()).contains(Dist.CLIENT)) {
                    (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
                }
            }
            Path lang = root.resolve("assets/" + modId + "/lang/en_us.json");
            if (Files.exists(lang)) {
                try (Reader reader = Files.newBufferedReader(lang)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(e -> names.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
    }

    /** The modId of each [[mods]] table. */
    private static List<String> modIds(List<String> toml) {
        // Reads modId only from one-line entries under [[mods]], not full TOML as Forge's loader
        // does.
        List<String> ids = new ArrayList<>();
        String table = "";
        for (String line : toml) {
            line = line.trim();
            if (line.startsWith("[")) table = line;
            else if (table.equals("[[mods]]") && line.matches("modId\\s*=\\s*\".+\"")) {
                ids.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
            }
        }
        return ids;
    }

    // ── Input ─────────────────────────────────────────────────────────────────

    /** Carries out one typed line, then the tasks it queued for the client thread. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), new CommandSourceStack());
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        } else {
            try {
                act(words);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println(USAGE);
            }
        }
        mc.runTasks();
    }

    private void act(String[] w) {
        Inventory inventory = mc.f_91074_.m_150109_();
        switch (w[0]) {
            case "key" -> pressKey(keyCode(w[1]));
            case "bind" -> mapping(w[1]).key = w[2].equals("none") ? GLFW.GLFW_KEY_UNKNOWN : keyCode(w[2]);
            case "keys" -> keyMappings.forEach(k -> System.out.printf("%s (%s): %s, in %s%n",
                    names.getOrDefault(k.name, k.name), k.name, keyName(k.key), k.category));
            case "block", "item" -> inventory.m_6836_(Integer.parseInt(w[1]), new ItemStack(
                    w[0].equals("block") ? new BlockItem(w[2]) : new Item(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
            case "select" -> inventory.f_35977_ = Objects.checkIndex(Integer.parseInt(w[1]), 9);
            case "inv" -> {
                for (int i = 0; i < 36; i++) {
                    if (!inventory.m_8020_(i).m_41619_()) System.out.println("slot " + i + ": " + inventory.m_8020_(i));
                }
                System.out.println("selected hotbar slot: " + inventory.f_35977_);
            }
            case "use" -> forgeBus.post(new PlayerInteractEvent.RightClickBlock(mc.f_91074_));
            case "tick" -> {
                for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--) tick();
            }
            case "click" -> {
                if (!(widget(w, w.length) instanceof Button button)) throw new IllegalArgumentException();
                button.press();
            }
            case "slide" -> {
                double value = Double.parseDouble(w[w.length - 1]);
                if (value < 0 || value > 1 || !(widget(w, w.length - 1) instanceof AbstractSliderButton slider)) {
                    throw new IllegalArgumentException();
                }
                slider.setValue(value);
            }
            case "render" -> render();
            default -> throw new IllegalArgumentException();
        }
    }

    /** With a screen open, keys go to it; else F1 flips the hidden GUI and other keys count a press on their mappings. */
    private void pressKey(int key) {
        if (mc.f_91080_ != null) mc.f_91080_.keyPressed(key);
        else if (key == GLFW.GLFW_KEY_F1) mc.f_91066_.f_92063_ = !mc.f_91066_.f_92063_;
        else keyMappings.stream().filter(k -> k.key == key).forEach(KeyMapping::click);
    }

    private static int keyCode(String name) {
        String key = name.toUpperCase();
        if (key.equals("ESC")) return GLFW.GLFW_KEY_ESCAPE;
        if (key.equals("F1")) return GLFW.GLFW_KEY_F1;
        if (key.matches("[A-Z0-9]")) return key.charAt(0);
        throw new IllegalArgumentException();
    }

    private static String keyName(int key) {
        return key == GLFW.GLFW_KEY_UNKNOWN ? "not bound" : key == GLFW.GLFW_KEY_ESCAPE ? "Esc"
                : key == GLFW.GLFW_KEY_F1 ? "F1" : String.valueOf((char) key);
    }

    private KeyMapping mapping(String name) {
        return keyMappings.stream().filter(k -> k.name.equals(name)).findFirst().orElseThrow(IllegalArgumentException::new);
    }

    /** The open screen's first widget whose label starts with words 1 to end. */
    private AbstractWidget widget(String[] w, int end) {
        String label = String.join(" ", Arrays.copyOfRange(w, 1, end)).toLowerCase();
        if (mc.f_91080_ == null || label.isEmpty()) throw new IllegalArgumentException();
        return mc.f_91080_.widgets.stream().filter(x -> x.getMessage().getString().toLowerCase().startsWith(label))
                .findFirst().orElseThrow(IllegalArgumentException::new);
    }

    // ── Loop ──────────────────────────────────────────────────────────────────

    private void tick() {
        // Nothing runs between START and END here, unlike the game, which ticks the world, player
        // and screens between the two phases.
        mc.runTasks();
        forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private void render() {
        GuiGraphics graphics = new GuiGraphics();
        // As in the game, the HUD is drawn unless F1 hid it, and behind an open screen even then;
        // each overlay checks the F1 flag itself.
        if (!mc.f_91066_.f_92063_ || mc.f_91080_ != null) {
            // The gui argument is null and the partial tick 0 here, unlike Forge, which passes its
            // gui to each overlay.
            overlays.forEach(o -> o.render(null, graphics, 0, Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT));
        }
        if (mc.f_91080_ != null) mc.f_91080_.m_88315_(graphics, 0, 0, 0);
    }
}

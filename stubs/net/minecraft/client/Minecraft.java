package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game client: the state the mod reads, the open screen and the client thread's tasks. */
public class Minecraft {

    /** The GUI size of the stand-in's window, in scaled pixels. */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;

    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Queues the task for the client thread; {@link #runTasks} runs it. */
    public void m_6937_(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** Shows the screen, initialised at the GUI size; null closes it. */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen == null) {
            System.out.println("screen closed");
        } else {
            System.out.println("screen opened: " + screen.f_96539_.getString());
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }
}

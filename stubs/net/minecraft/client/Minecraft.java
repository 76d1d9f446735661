// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public static Minecraft m_91087_() { return INSTANCE; }
    /**
     * Queued tasks run only when runAllTasks is called, not on each tick as in Minecraft.
     */
    public void tell(Runnable task) { tasks.add(task); }
    public void runAllTasks() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }
}

// Stand-in for Minecraft's Minecraft: the client in the host's JVM, mirroring the integrated server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Options f_91066_ = new Options();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    private final Window window = new Window();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private ServerPlayer mirror;
    private int fps;
    private int frames;
    private long second = System.currentTimeMillis();

    public static Minecraft m_91087_() {
        // Built on first call here, whereas the game only returns the instance it made at startup.
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public Window m_91268_() {
        return window;
    }

    public int m_260875_() {
        return fps;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void join(ServerLevel level, ServerPlayer player) {
        mirror = player;
        f_91073_ = new ClientLevel(level);
        f_91074_ = new LocalPlayer(f_91073_, player);
    }

    public void leave() {
        mirror = null;
        f_91073_ = null;
        f_91074_ = null;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // The local player copies the server player's position each tick, while the game's client
        // moves its own player.
        if (f_91074_ != null) f_91074_.m_146884_(mirror.m_20182_());
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void renderFrame() {
        frames++;
        long now = System.currentTimeMillis();
        if (now - second >= 1000) {
            fps = frames;
            frames = 0;
            second = now;
        }
        ViewportEvent.ComputeFogColor fog = new ViewportEvent.ComputeFogColor(0.7F, 0.8F, 1.0F);
        MinecraftForge.EVENT_BUS.post(fog);
        // Prints each frame's final fog colour to standard output, unlike the game.
        System.out.println(String.format(Locale.ROOT, "[fog] %.3f %.3f %.3f", fog.getRed(), fog.getGreen(), fog.getBlue()));
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics()));
    }
}

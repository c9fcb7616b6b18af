// Stand-in for Forge's loading: starts the mod, server and client; runs host lines.
package host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    private static final ByteArrayOutputStream CAPTURED = new ByteArrayOutputStream();
    private static final CommandDispatcher<CommandSourceStack> CLIENT = new CommandDispatcher<>();
    private static MinecraftServer server;
    private static ServerPlayer player;

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                CAPTURED.write(b);
            }
        }, true, StandardCharsets.UTF_8));
    }

    public static MinecraftServer server() { return server; }
    public static ServerPlayer player() { return player; }

    public static void start(Path gameDir) throws ReflectiveOperationException {
        System.setProperty("duskveil.gamedir", gameDir.toAbsolutePath().toString());
        FMLJavaModLoadingContext.init("duskveil");
        Class.forName("net.rendavan.duskveil.Duskveil").getConstructor().newInstance();
        IEventBus mod = FMLJavaModLoadingContext.get().getModEventBus();
        mod.post(new RegisterEvent());
        mod.post(new FMLCommonSetupEvent());
        boolean client = FMLEnvironment.dist == Dist.CLIENT;
        if (client) mod.post(new FMLClientSetupEvent());
        server = new MinecraftServer();
        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.post(new RegisterCommandsEvent(server.m_129892_().getDispatcher()));
        if (client) bus.post(new RegisterClientCommandsEvent(CLIENT));
        bus.post(new ServerAboutToStartEvent(server));
        bus.post(new ServerStartingEvent(server));
        bus.post(new ServerStartedEvent(server));
        player = login("Dev", 4);
        if (client) {
            Minecraft.m_91087_().join(server.m_129783_(), player);
            Minecraft.m_91087_().renderFrame();
        }
    }

    public static String run(String line) {
        CAPTURED.reset();
        String[] words = line.trim().split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        Minecraft mc = FMLEnvironment.dist == Dist.CLIENT ? Minecraft.m_91087_() : null;
        try {
            switch (words[0]) {
                case "tick" -> {
                    for (int i = Integer.parseInt(arg); i > 0; i--) {
                        server.tick();
                        if (mc != null) mc.tick();
                    }
                }
                case "render" -> mc.renderFrame();
                case "sleep" -> {
                    player.m_7720_(player.m_20183_());
                    System.out.println("[sleep " + player.m_7755_().getString() + "] " + (player.m_5803_() ? "sleeping" : "awake"));
                    player.m_5796_();
                }
                case "gamma" -> {
                    OptionInstance<Double> gamma = mc.f_91066_.m_231927_();
                    gamma.m_231514_(Double.parseDouble(arg));
                    System.out.println("[gamma] " + gamma.m_231551_());
                }
                case "login" -> login(arg, 0);
                case "logout" -> {
                    ServerPlayer p = server.m_6846_().m_11255_(arg);
                    if (p == player && mc != null) {
                        mc.leave();
                    }
                    server.m_6846_().remove(p);
                }
                case "quit" -> {
                    MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
                    MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(server));
                }
                default -> command(line.trim());
            }
        } catch (RuntimeException | LinkageError e) {
            System.out.println("[error] " + e);
        }
        return CAPTURED.toString(StandardCharsets.UTF_8);
    }

    private static void command(String line) {
        if (line.startsWith("/duskveil:client")) {
            CommandSourceStack source = player.m_20203_();
            try {
                CLIENT.execute(line.substring(1), source);
            } catch (CommandSyntaxException e) {
                source.m_81352_(Component.m_237113_(e.getMessage()));
            }
        } else {
            server.m_129892_().m_230957_(player.m_20203_(), line);
        }
    }

    private static ServerPlayer login(String name, int permission) {
        ServerPlayer p = new ServerPlayer(server, server.m_129783_(), name, permission);
        p.m_6034_(0, 64, 0);
        server.m_6846_().placeNewPlayer(p);
        return p;
    }
}

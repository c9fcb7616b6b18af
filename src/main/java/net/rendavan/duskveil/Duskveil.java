/*
 * Mod entry point that Forge constructs once when the mod loads. It stores itself in a static so
 * that getConfig can reach the three config objects it creates. It registers the server, client
 * and common specs with the active mod container. It then wires handler classes onto three
 * channels: the library's NoraEvent registry, the mod event bus and the global Forge event bus.
 * Client-only classes are registered only when the physical side is the client, so a dedicated
 * server never loads them.
 */
package net.rendavan.duskveil;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.rendavan.duskveil.client.DuskveilClient;
import net.rendavan.duskveil.client.DuskveilOverlay;
import net.rendavan.duskveil.client.OverlayInfo;
import net.rendavan.duskveil.client.VersionChecker;
import net.rendavan.duskveil.command.DuskveilCommand;
import net.rendavan.duskveil.command.argument.AlgorithmArgument;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.data.MoblistConfig;
import net.rendavan.duskveil.config.data.MoblistHandler;
import net.rendavan.duskveil.core.DuskveilData;
import net.rendavan.duskveil.entity.EntityDriver;
import net.rendavan.duskveil.entity.StatusEffect;
import net.rendavan.duskveil.entity.gaze.GazeMechanic;
import net.rendavan.duskveil.event.EventDetector;
import net.rendavan.duskveil.event.EventManager;
import net.rendavan.duskveil.event.EventProcessor;
import net.rendavan.duskveil.event.WeatherController;
import net.rendavan.duskveil.spawner.MobCountStats;
import net.rendavan.duskveil.spawner.SpawnExecutor;
import net.rendavan.duskveil.spawner.SpawnScheduler;
import net.rendavan.library.common.NoraHelper;
import net.rendavan.library.common.NoraLogger;
import net.rendavan.library.common.event.NoraEvent;

@Mod(Duskveil.MOD_ID)
public class Duskveil { 

    public static final String MOD_ID = "duskveil";

    public static final String MOD_NAME = "Tide of Duskveil Nightfall";

    public static final String VERSION = "2.3.5";

    public Duskveil() {

        // getConfig dereferences this static, so calling getConfig before this constructor runs
        // throws a NullPointerException.
        duskveil = this;
        ModContainer container = ModLoadingContext.get().getActiveContainer();

        // Each spec is paired with its own path, so the three types load from separate files. The
        // objects are kept in fields so getConfig can hand them out later.
        server = new ModConfig(ModConfig.Type.SERVER, DuskveilConfig.SERVER_SPEC, container, DuskveilConfig.SERVER_PATH);
        container.addConfig(server);
        client = new ModConfig(ModConfig.Type.CLIENT, DuskveilConfig.CLIENT_SPEC, container, DuskveilConfig.CLIENT_PATH);
        container.addConfig(client);
        common = new ModConfig(ModConfig.Type.COMMON, DuskveilConfig.COMMON_SPEC, container, DuskveilConfig.COMMON_PATH);
        container.addConfig(common);

        // These classes go to the library's event registry. Some of them also go on the Forge bus
        // below, because one class can carry handlers for both.
        NoraEvent.register(EventDetector.class);
        NoraEvent.register(EventManager.class);
        NoraEvent.register(WeatherController.class);
        NoraEvent.register(SpawnScheduler.class);
        NoraEvent.register(EntityDriver.class);
        // The dist check keeps classes marked @OnlyIn(Dist.CLIENT) from being loaded on a
        // dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) NoraEvent.register(DuskveilClient.class);

        // The mod bus carries lifecycle events such as FMLClientSetupEvent, which
        // DuskveilOverlay.setup, EntityEntry.setup and GammaLock.setup listen for.
        IEventBus mod = FMLJavaModLoadingContext.get().getModEventBus();
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // addListener takes a single method reference, while register scans a class for its
            // static @SubscribeEvent methods.
            mod.addListener(DuskveilOverlay::setup);
            mod.register(OverlayInfo.EntityEntry.class);
            mod.register(DuskveilClient.GammaLock.class);
        }
        mod.register(DuskveilData.NetWork.class);
        // AlgorithmArgument is handed the mod bus so it can register its own listeners there.
        AlgorithmArgument.register(mod);

        // Game-time events go on the global Forge bus, for example the fog colour, login and
        // logout handlers of DuskveilClient.
        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.register(DuskveilData.class);
        bus.register(MoblistConfig.class);
        bus.register(MoblistHandler.class);
        bus.register(EventProcessor.class);
        bus.register(WeatherController.class);
        bus.register(MobCountStats.class);
        bus.register(SpawnScheduler.class);
        bus.register(SpawnExecutor.class);
        bus.register(EntityDriver.class);
        bus.register(StatusEffect.class);
        bus.register(GazeMechanic.class);
        bus.register(DuskveilCommand.class);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            bus.register(DuskveilClient.class);
            bus.register(VersionChecker.class);
            bus.register(OverlayInfo.Pos.class);
        }

        NoraLogger.get().info(MOD_NAME + " Mod Loaded");

    }

    /**
     * Holds the single instance set in the constructor.
     */
    private static Duskveil duskveil = null;

    private final ModConfig server;
    private final ModConfig client;
    private final ModConfig common;

    /**
     * Any type other than SERVER or CLIENT, COMMON included, takes the default branch and returns
     * the common config.
     */
    public static ModConfig getConfig(ModConfig.Type type) {
        return switch (type) {
            case SERVER -> duskveil.server;
            case CLIENT -> duskveil.client;
            default -> duskveil.common;
        };
    }

    /**
     * The caller class found by the stack walker is passed along with MOD_ID, so the returned
     * logger can be tied to the class that asked for it.
     */
    public static NoraLogger logger() {
        return NoraLogger.get(MOD_ID, NoraHelper.STACK_WALKER.getCallerClass());
    }

}

/*
 * Builds and holds the mod's three Forge config specs (server, client and common), together with
 * the holder objects whose fields expose each entry, and works out where the mod's config files
 * live. A static initialiser runs once, on first use of the class, computing the file paths and
 * calling NoraConfig.create for each side. Each nested holder class lays out its sections by
 * describing them and nesting a per-section class. reload() re-reads an already loaded config from
 * disk and posts a server or client reload event on the Forge event bus for listeners.
 */
package net.rendavan.duskveil.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.File;

import javax.annotation.Nullable;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;
import net.rendavan.duskveil.Duskveil;
import net.rendavan.library.common.NoraLogger;
import net.rendavan.library.config.forge.NoraConfig;

import org.apache.commons.lang3.tuple.Pair;

public class DuskveilConfig {

    private static final NoraLogger LOGGER = Duskveil.logger();

    /**
     * All four paths share one folder named after the mod id inside the Forge config directory,
     * for example <config dir>/<mod id>/<mod id>-server.toml; the mob list uses a .json file in
     * that same folder.
     */
    public static final String SERVER_PATH;
    public static final String CLIENT_PATH;
    public static final String COMMON_PATH;
    public static final String MOBLIST_PATH;

    public static final ServerConfig SERVER;
    public static final ForgeConfigSpec SERVER_SPEC;

    public static final ClientConfig CLIENT;
    public static final ForgeConfigSpec CLIENT_SPEC;

    public static final CommonConfig COMMON;
    public static final ForgeConfigSpec COMMON_SPEC;

    /**
     * Package-visible so that section classes can append it to descriptions; EntityConfig uses it
     * for the pathfinding recalc interval.
     */
    static final String RELOAD = "This entry will only take effect after restarting the game.";

    static {
        String sep = File.separator;
        String dir = FMLPaths.CONFIGDIR.get().toString() + sep + Duskveil.MOD_ID + sep;
        SERVER_PATH = dir + Duskveil.MOD_ID + "-server.toml";
        CLIENT_PATH = dir + Duskveil.MOD_ID + "-client.toml";
        COMMON_PATH = dir + Duskveil.MOD_ID + "-common.toml";
        MOBLIST_PATH = dir + Duskveil.MOD_ID + "-moblist.json";

        // Each create call returns the populated holder on the left and the spec to register with
        // Forge on the right; the holder's values belong to that particular spec.
        Pair<ServerConfig, ForgeConfigSpec> server = NoraConfig.create(ServerConfig::new);
        SERVER = server.getLeft();
        SERVER_SPEC = server.getRight();

        Pair<ClientConfig, ForgeConfigSpec> client = NoraConfig.create(ClientConfig::new);
        CLIENT = client.getLeft();
        CLIENT_SPEC = client.getRight();

        Pair<CommonConfig, ForgeConfigSpec> common = NoraConfig.create(CommonConfig::new);
        COMMON = common.getLeft();
        COMMON_SPEC = common.getRight();
    }

    /**
     * Works only when the backing data is a CommentedFileConfig: the file is loaded from disk and
     * then handed to the spec so its values are refreshed. Returns true on success. Any exception
     * is logged and yields false, and any other data type is logged and rejected without reading
     * anything.
     */
    public static boolean reload(final ModConfig config) {
        if (config.getConfigData() instanceof CommentedFileConfig cfg) {
            try {
                cfg.load();
                config.getSpec().acceptConfig(cfg);
                LOGGER.info("Successfully reloaded config: {}", config.getFullPath());
                IEventBus bus = MinecraftForge.EVENT_BUS;
                // An identity comparison against the configs that Duskveil holds decides which
                // event to post; a common config reloads without posting any event.
                if (config == Duskveil.getConfig(ModConfig.Type.SERVER)) {
                    bus.post(new ServerConfigReloadEvent(null));
                } else if (config == Duskveil.getConfig(ModConfig.Type.CLIENT)) {
                    bus.post(new ClientConfigReloadEvent(null));
                }
                return true;
            } catch (Exception exception) {
                LOGGER.error("Failed to reload config: ", exception);
                return false;
            }
        }
        LOGGER.error("Config data is not a {} for: {}", CommentedFileConfig.class.getName(), config.getFullPath());
        return false;
    }

    /**
     * The private constructors mean only this class can create and post these events; the String
     * argument is ignored.
     */
    public static class ServerConfigReloadEvent extends Event {
        private ServerConfigReloadEvent(@Nullable String ignored) {
        }
    }

    public static class ClientConfigReloadEvent extends Event {
        private ClientConfigReloadEvent(@Nullable String ignored) {
        }
    }

    public static class ServerConfig {

        public final EventConfig event;
        public final GazeConfig gaze;
        public final EntityConfig entity;
        public final SpawnerConfig spawner;

        /**
         * Lays out four sections in order, with each description given just before the layer it
         * labels; the first description chain also writes the header with the mod name, version
         * and config type.
         */
        private ServerConfig(NoraConfig config) {
            config.depict("Settings for Tide Night Event")
                    .header(Duskveil.MOD_NAME, Duskveil.VERSION, ModConfig.Type.SERVER);
            event = config.layer("Event").nest(EventConfig::new);
            config.depict("""
                    Settings for the Gaze mechanic. If there is a player near the entity, there is a chance for the player to be gazed at
                    The entity will then force-lock the gazed player as its attack target, ignoring distance and solid blocks""");
            gaze = config.layer("Gaze").nest(GazeConfig::new);
            config.depict("Settings for entity attributes and behaviors");
            entity = config.layer("Entity").nest(EntityConfig::new);
            config.depict("This category controls how the mod spawns entities");
            spawner = config.layer("Spawner").nest(SpawnerConfig::new);
        }
    }

    public static class ClientConfig {

        public final OverlayConfig overlay;
        public final OtherClientConfig other;

        private ClientConfig(NoraConfig config) {
            config.depict("Settings for Info Overlay")
                    .header(Duskveil.MOD_NAME, Duskveil.VERSION, ModConfig.Type.CLIENT);
            overlay = config.layer("Overlay").nest(OverlayConfig::new);
            config.depict("Other Client Settings");
            other = config.layer("Other").nest(OtherClientConfig::new);
        }
    }

    public static class CommonConfig {

        public final JsonConfig json;
        public final CommandConfig command;

        private CommonConfig(NoraConfig config) {
            config.depict("Define how the MobListConfig content should be generated")
                    .header(Duskveil.MOD_NAME, Duskveil.VERSION, ModConfig.Type.COMMON);
            json = config.layer("JSON").nest(JsonConfig::new);

            // Follows the same describe, layer and nest pattern as the JSON section, written as a
            // single chain.
            command = config.depict("Mod Command Settings").layer("Command").nest(CommandConfig::new);
        }
    }
}

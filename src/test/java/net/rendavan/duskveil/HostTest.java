package net.rendavan.duskveil;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import host.Host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.rendavan.duskveil.core.TideLevel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in host with the mod in a temporary game folder; each test class runs in its own JVM.
 */
abstract class HostTest {

    /**
     * Static, so one folder serves every test in a class; restore() undoes the config changes
     * between tests.
     */
    @TempDir
    static Path dir;

    static String server_config;

    @BeforeAll
    static void start() throws Exception {
        // no test reaches the real update server
        System.getProperties().putIfAbsent("duskveil.update_url", "http://localhost:9/");
        Host.start(dir);
        // the host makes some zombies babies by chance: keep them, so that counts are exact
        set("server", "Spawner/No Baby Mob", false);
        // The snapshot is taken after the change above, so restore() keeps No Baby Mob off.
        server_config = Files.readString(config("server"));
    }

    /** Puts back the server settings a test changed, whether it passed or not. */
    @AfterEach
    void restore() throws IOException {
        Files.writeString(config("server"), server_config);
        // Reload after the write, or the server keeps the values the test set.
        run("/duskveil reload server");
    }

    static Path config(String type) {
        return dir.resolve("config/duskveil/duskveil-" + type + ".toml");
    }

    static String run(String... lines) {
        StringBuilder out = new StringBuilder();
        // Host.run clears its capture for each line, so each line's output is collected here in
        // order.
        for (String line : lines) out.append(Host.run(line));
        return out.toString();
    }

    /** Sets a value of config/duskveil/duskveil-{type}.toml ("Event/Start/Start Time") and reloads the file. */
    static String set(String type, String path, Object value) {
        CommentedFileConfig file = CommentedFileConfig.builder(config(type)).sync().build();
        file.load();
        // Only "/" splits the path, so keys with spaces such as "Start Time" stay whole.
        file.set(List.of(path.split("/")), value);
        file.save();
        file.close();
        // The client file reloads through the client command; any other type reloads through the
        // server command.
        return run(type.equals("client") ? "/duskveil:client reload" : "/duskveil reload server");
    }

    /** Writes the moblist with one Zombie entry and reloads it. */
    static void moblist(int start_his, int end_his, int min_count, int max_count) throws IOException {
        // Replaces the whole file, so the Zombie entry is the only one left.
        Files.writeString(dir.resolve("config/duskveil/duskveil-moblist.json"), String.format("{\"Zombie\": {\"mob_id\": \"minecraft:zombie\", "
                + "\"start_his\": %d, \"end_his\": %d, \"min_count\": %d, \"max_count\": %d}}", start_his, end_his, min_count, max_count));
        run("/duskveil reload moblist");
    }

    /** Runs a spawn command and returns the count it reports, or -1. */
    static int spawned(String command) {
        Matcher matcher = Pattern.compile("Spawned (\\d+) mobs").matcher(run(command));
        // Also -1 when the command fails or is unknown, as with a misspelled mode.
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : -1;
    }

    static TideLevel tide() {
        return (TideLevel) Host.server().m_129783_();
    }

    static List<Mob> mobs() {
        // Only tagged mobs within 200 blocks of the player's box; mob() does not tag, tagged()
        // does.
        return tide().level().m_6443_(Mob.class, Host.player().m_20191_().m_82400_(200), mob -> mob.m_19880_().contains("duskveil.spawn"));
    }

    static <T extends Mob> T mob(EntityType<T> type, double x, double y, double z) {
        ServerLevel level = tide().level();
        T mob = type.m_20615_(level);
        mob.m_146884_(new Vec3(x, y, z));
        level.m_7967_(mob);
        return mob;
    }
}

/*
 * Turns the moblist JSON file into an ordered key-to-Getter map and back. generate runs on
 * ServerAboutToStartEvent: it reads the file, adds a default entry for each key of the configured
 * key list that lacks one, and writes the whole map back. MoblistConfig.load, on
 * ServerStartingEvent, then sees the completed file. Both use read, where an absent or empty file
 * gives an empty map and an unreadable or malformed one gives null.
 */
package net.rendavan.duskveil.config.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rendavan.duskveil.Duskveil;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.JsonConfig;
import net.rendavan.library.common.NoraLogger;

/**
 * Reads and writes the moblist JSON file, one entry per key of the "JSON Key List".
 */
public class MoblistHandler {

    private static final NoraLogger LOGGER = Duskveil.logger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Naming LinkedHashMap makes Gson build an insertion-ordered map, so entries keep their file
     * order through read and rewrite.
     */
    private static final Type TYPE = new TypeToken<LinkedHashMap<String, Getter>>() {}.getType();

    public static class Getter {
        public String mob_id;
        public int start_his;
        public int end_his;
        public int min_count;
        public int max_count;
    }

    @SubscribeEvent
    public static void generate(ServerAboutToStartEvent event) {
        Map<String, Getter> entries = read();
        // Null means the file exists but could not be read or parsed; returning here leaves it
        // untouched instead of replacing hand edits with defaults.
        if (entries == null) return;
        // putIfAbsent keeps existing entries as written, and entries whose key is no longer listed
        // stay in the file too.
        DuskveilConfig.COMMON.json.keyList().forEach(key -> entries.putIfAbsent(key, defaults(key)));

        Path path = Path.of(DuskveilConfig.MOBLIST_PATH);
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(entries, TYPE, writer);
            }
        } catch (IOException exception) {
            LOGGER.error("Failed to write {}: {}", path, exception);
        }
    }

    static Getter defaults(String key) {
        JsonConfig json = DuskveilConfig.COMMON.json;
        Getter getter = new Getter();
        // Every {key} in the template becomes the lower-cased key: the template x:{key}_mob with
        // key Zombie gives x:zombie_mob.
        getter.mob_id = json.mobId().replace("{key}", key.toLowerCase());
        getter.start_his = json.startHistory();
        getter.end_his = json.endHistory();
        getter.min_count = json.minCount();
        getter.max_count = json.maxCount();
        return getter;
    }

    @Nullable
    static Map<String, Getter> read() {
        Path path = Path.of(DuskveilConfig.MOBLIST_PATH);
        if (!Files.exists(path)) return new LinkedHashMap<>();
        try (Reader reader = Files.newBufferedReader(path)) {
            Map<String, Getter> entries = GSON.fromJson(reader, TYPE);
            return entries == null ? new LinkedHashMap<>() : entries;
        } catch (IOException | JsonParseException exception) {
            LOGGER.error("Failed to read {}: {}", path, exception);
            return null;
        }
    }
}

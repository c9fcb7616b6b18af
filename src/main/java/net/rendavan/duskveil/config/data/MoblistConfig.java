/*
 * Keeps the moblist map the spawner reads: load swaps in MoblistHandler.read() when the server
 * starts, and get looks keys up there. A failed read (null) keeps the previous map, and a key
 * missing from it gets a fresh MoblistHandler.defaults entry.
 */
package net.rendavan.duskveil.config.data;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The loaded moblist entries the spawner reads.
 */
public class MoblistConfig {

    private static Map<String, MoblistHandler.Getter> entries = new LinkedHashMap<>();

    @SubscribeEvent
    public static void load(@Nullable ServerStartingEvent event) {
        Map<String, MoblistHandler.Getter> loaded = MoblistHandler.read();
        if (loaded != null) entries = loaded;
    }

    public static MoblistHandler.Getter get(String key) {
        MoblistHandler.Getter getter = entries.get(key);
        return getter == null ? MoblistHandler.defaults(key) : getter;
    }
}

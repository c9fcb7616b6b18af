/*
 * Holds the set of living mobs carrying the SpawnExecutor.SPAWN tag for one server run. The set is
 * created on server start and filled from every level's entities. add appends tagged mobs and
 * clearInvalid prunes them. The set is emptied when a tide night stops and dropped on server stop.
 * While it is null, add, clearInvalid and clearAll do nothing and get returns -1.
 */
package net.rendavan.duskveil.spawner;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.StreamSupport;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rendavan.duskveil.event.TideNightLifecycle;
import net.rendavan.library.common.NoraLiving;

/**
 * Keeps track of the living mobs tagged as spawned by this mod.
 */
public class MobCountStats {
    
    @Nullable private static Set<NoraLiving> spawned = null;

    static void clearInvalid() {
        if (spawned == null) return;
        // Drops mobs whose m_6084_ is false or whose f_20919_ value is above zero.
        spawned.removeIf(mob -> !mob.toLiving().m_6084_() || mob.toLiving().f_20919_ > 0);
    }

    static void add(NoraLiving mob) {
        if (spawned == null) return;
        if (!mob.containsTag(SpawnExecutor.SPAWN)) return;
        spawned.add(mob);
    }

    /**
     * Callers must pass a Mob that implements NoraLiving, or the cast throws ClassCastException.
     */
    static void add(Mob mob) { add((NoraLiving) mob); }

    static int get() { return spawned == null ? -1 : spawned.size(); }

    @SubscribeEvent
    public static void clearAll(TideNightLifecycle.StoppedEvent event) {
        if (spawned == null) return;
        spawned.clear();
    } 

    @SubscribeEvent
    public static void start(ServerStartingEvent event) {
        spawned = new HashSet<>();

        event.getServer().m_129785_().forEach(level -> 
            StreamSupport.stream(level.m_8583_().spliterator(), false)
                .filter(entity -> 
                    entity instanceof NoraLiving mob && mob.containsTag(SpawnExecutor.SPAWN)
                ).forEach(entity -> spawned.add((NoraLiving) entity))
        );
    }

    @SubscribeEvent
    public static void stop(ServerStoppedEvent event) {
        // clearAll ignores its event, so null is passed here. Setting the field to null afterwards
        // turns get into -1.
        clearAll(null);
        spawned = null;
    }
}

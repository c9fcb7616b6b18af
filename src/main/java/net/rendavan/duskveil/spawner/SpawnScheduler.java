/*
 * Times spawn waves during a tide night and posts a SpawnWaveEvent for each one. start sets the
 * first wave time when a night begins, either from first_delay or a random interval. Each periodic
 * tick, once the day time passes that mark, tick moves it forward by a new random interval, raises
 * the wave count, syncs and posts the event. stop sets the mark to -1 and resets the count, and
 * tick treats -1 as "no waves".
 */
package net.rendavan.duskveil.spawner;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.SpawnerConfig;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.duskveil.event.TideNightLifecycle;
import net.rendavan.library.common.NoraMath;
import net.rendavan.library.common.event.NoraTickEvent;
import net.rendavan.library.common.event.PeriodicTickEvent;

public class SpawnScheduler
{
    @PeriodicTickEvent
    public static void tick(NoraTickEvent.ServerTick event)
    {
        MinecraftServer server = event.getServer();
        
        if (server.m_7416_() == 0) return;
        
        // The level returned by the server is cast to TideLevel, which holds the schedule state.
        TideLevel tide = (TideLevel) server.m_129783_();
        
        if (tide.isTideNight())
        {
            SpawnerConfig config = DuskveilConfig.SERVER.spawner;
            
            // The wave count goes up before the event is built, so the first wave posts count 1
            // and a wave_size factor to that power.
            if (tide.dayTime() > tide.getNextWave() && tide.getNextWave() >= 0)
            {
                int nextWave = tide.dayTime() + randomInterval(config);
                
                tide.setNextWave(nextWave);
                tide.addWaveCount(1);
                tide.syncData();
                
                MinecraftForge.EVENT_BUS.post(new SpawnWaveEvent(tide, nextWave));
            }
        }
    }
    
    @SubscribeEvent
    public static void start(TideNightLifecycle.StartedEvent event)
    {
        SpawnerConfig config = DuskveilConfig.SERVER.spawner;
        
        int first_delay = config.first_delay.get();
        int regular = randomInterval(config);
        
        // A negative first_delay means the first wave uses the same random interval as later ones.
        int delay = (first_delay < 0) ? regular : first_delay;
        
        TideLevel tide = event.tideLevel();
        tide.setNextWave(tide.dayTime() + delay);
        tide.syncData();
    }
    
    @SubscribeEvent
    public static void stop(TideNightLifecycle.StoppingEvent event)
    {
        TideLevel tide = event.tideLevel();
        
        tide.setNextWave(-1);
        tide.setWaveCount(0);
        tide.syncData();
    }
    
    private static int randomInterval(SpawnerConfig config) {
        return NoraMath.nextInt(config.min_interval.get(), config.max_interval.get());
    }
}

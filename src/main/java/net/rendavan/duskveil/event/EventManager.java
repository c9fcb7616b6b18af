/*
 * On each periodic tick, matches the running flag to the mark and the time window: a marked night
 * inside the window starts, and a running night that lost its mark or left the window stops.
 */
package net.rendavan.duskveil.event;

import net.minecraftforge.common.MinecraftForge;
import net.rendavan.duskveil.core.DuskveilData;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.duskveil.core.TriggerType;
import net.rendavan.library.common.event.NoraTickEvent;
import net.rendavan.library.common.event.PeriodicTickEvent;

/**
 * Start a marked Tide Night inside its time, and stop it when unmarked or over.
 */
public class EventManager
{
    @PeriodicTickEvent
    public static void manage(NoraTickEvent.ServerTick event)
    {
        TideLevel tide = (TideLevel) event.getServer().m_129783_();
        DuskveilData data = DuskveilData.get(tide.server());
        boolean marked = data.trigger != TriggerType.NONE;

        if (!tide.isTideNight())
        {
            if (marked && TimeChecker.start(tide))
            {
                start(tide, data);
            }
        }
        else if (!marked || !TimeChecker.start(tide))
        {
            stop(tide, data);
        }
    }

    private static void start(TideLevel tide, DuskveilData data)
    {
        data.tide = true;
        tide.setEventCount(tide.getEventCount() + 1);
        tide.syncData();
        MinecraftForge.EVENT_BUS.post(new TideNightLifecycle.StartedEvent(tide));
    }

    private static void stop(TideLevel tide, DuskveilData data)
    {
        // StoppingEvent goes out while tide is still true; StoppedEvent follows after the flag and
        // mark are cleared and sent to clients.
        MinecraftForge.EVENT_BUS.post(new TideNightLifecycle.StoppingEvent(tide));
        data.tide = false;
        // Clearing the mark consumes it, so the next night needs a new decision from EventDetector
        // or elsewhere.
        data.trigger = TriggerType.NONE;
        tide.syncData();
        MinecraftForge.EVENT_BUS.post(new TideNightLifecycle.StoppedEvent(tide));
    }
}

/*
 * Three Forge events that carry the TideLevel of a night: EventManager posts StartedEvent after
 * the night begins, StoppingEvent before the flag is cleared and StoppedEvent after. The
 * constructors are package-private, so only classes in this package can create them.
 */
package net.rendavan.duskveil.event;

import net.minecraftforge.eventbus.api.Event;
import net.rendavan.duskveil.core.TideLevel;

/**
 * Events posted when a Tide Night starts and stops.
 */
public class TideNightLifecycle
{
    public abstract static class TideNightEvent extends Event
    {
        private final TideLevel tide;

        TideNightEvent(TideLevel tide)
        {
            this.tide = tide;
        }

        public TideLevel tideLevel()
        {
            return this.tide;
        }
    }

    public static class StartedEvent extends TideNightEvent
    {
        StartedEvent(TideLevel tide)
        {
            super(tide);
        }
    }

    public static class StoppingEvent extends TideNightEvent
    {
        StoppingEvent(TideLevel tide)
        {
            super(tide);
        }
    }

    public static class StoppedEvent extends TideNightEvent
    {
        StoppedEvent(TideLevel tide)
        {
            super(tide);
        }
    }
}

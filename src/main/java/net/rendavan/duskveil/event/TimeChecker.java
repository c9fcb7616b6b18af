package net.rendavan.duskveil.event;

import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.EventConfig;
import net.rendavan.duskveil.core.TideLevel;

/**
 * Check the time of day against the configured Tide Night time.
 */
public class TimeChecker
{
    public static boolean start(TideLevel tide)
    {
        EventConfig config = DuskveilConfig.SERVER.event;
        int time = tide.dayTime();
        return time >= config.start_time.get() && time < config.end_time.get();
    }
}

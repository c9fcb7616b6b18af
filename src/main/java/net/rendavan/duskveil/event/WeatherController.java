/*
 * Sets the configured weather when a night starts and sets it again on every periodic tick while
 * the night runs, passing DURATION each time, so the weather keeps being renewed until the night
 * ends.
 */
package net.rendavan.duskveil.event;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.library.common.NoraHelper;
import net.rendavan.library.common.event.NoraTickEvent;
import net.rendavan.library.common.event.PeriodicTickEvent;

/**
 * Change the weather when a Tide Night starts, and hold it while the night runs.
 */
public class WeatherController
{
    private static final int DURATION = 6000;

    @SubscribeEvent
    public static void start(TideNightLifecycle.StartedEvent event)
    {
        apply(event.tideLevel());
    }

    @PeriodicTickEvent
    public static void hold(NoraTickEvent.ServerTick event)
    {
        TideLevel tide = (TideLevel) event.getServer().m_129783_();
        if (tide.isTideNight())
        {
            apply(tide);
        }
    }

    private static void apply(TideLevel tide)
    {
        // The weather string is mapped through NoraHelper.getEnum; any value other than the three
        // cases changes nothing.
        switch (NoraHelper.getEnum(WeatherType.class, DuskveilConfig.SERVER.event.weather))
        {
            case SUNNY -> tide.setSunny(DURATION);
            case RAIN -> tide.level().m_8606_(0, DURATION, true, false);
            case THUNDER -> tide.level().m_8606_(0, DURATION, true, true);
            default -> { }
        }
    }
}

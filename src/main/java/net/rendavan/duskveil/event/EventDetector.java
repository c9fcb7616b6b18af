/*
 * Decides at most once per day whether the coming night is a Tide Night, by storing a TriggerType
 * in DuskveilData; EventManager then starts the night from that mark. Nights already running or
 * marked are left as they are.
 */
package net.rendavan.duskveil.event;

import net.minecraft.server.level.ServerLevel;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.EventConfig;
import net.rendavan.duskveil.core.DuskveilData;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.duskveil.core.TriggerType;
import net.rendavan.library.common.event.NoraTickEvent;
import net.rendavan.library.common.event.PeriodicTickEvent;

/**
 * Decide whether tonight is a Tide Night.
 */
public class EventDetector
{
    /**
     * Held in memory only, so a restart can check the same day again; -1 lets day 0 be checked.
     */
    private static long checked = -1;

    public static void setStatus(TriggerType type, TideLevel tide)
    {
        DuskveilData data = DuskveilData.get(tide.server());
        data.trigger = type;
        data.m_77762_();
    }

    @PeriodicTickEvent
    public static void detect(NoraTickEvent.ServerTick event)
    {
        TideLevel tide = (TideLevel) event.getServer().m_129783_();
        if (!TimeChecker.start(tide))
        {
            return;
        }

        // decide once a night, when the start time arrives
        long day = tide.level().m_46468_() / 24000L;
        if (day == checked)
        {
            return;
        }
        // Set before the checks below, so a skipped day is not rolled again later that night; a
        // counter of 37,000 gives day 1 at dayTime 13,000.
        checked = day;

        if (tide.isTideNight() || DuskveilData.get(tide.server()).trigger != TriggerType.NONE)
        {
            return;
        }
        TriggerType type = trigger(tide.level(), day);
        if (type != TriggerType.NONE)
        {
            setStatus(type, tide);
        }
    }

    private static TriggerType trigger(ServerLevel level, long day)
    {
        EventConfig config = DuskveilConfig.SERVER.event;
        // With full_moon on, fix_day is never consulted; otherwise fix_day 7 marks days 0, 7, 14
        // and so on. Either way, the chance roll follows when nothing matched.
        if (config.full_moon.get())
        {
            if (level.m_46941_() == 0)
            {
                return TriggerType.FULL_MOON;
            }
        }
        else if (config.fix_day.get() > 0 && day % config.fix_day.get() == 0)
        {
            return TriggerType.FIX_DAY;
        }
        if (level.f_46441_.m_188500_() < config.trigger_chance.get())
        {
            return TriggerType.CHANCE;
        }
        return TriggerType.NONE;
    }
}

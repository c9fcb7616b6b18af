/*
 * Checks the Tide Night lifecycle: a natural start on a full moon or a fixed day interval, the
 * start and end command lists and messages, the marker, start and stop commands, the night as seen
 * from the client level, the subtitle display type, the count commands, the clear command, and the
 * blocks on sleeping and changing time during a night. Times are set to 12490 within a day so the
 * next 20 ticks pass 12500, the time of day the start command sets.
 */
package net.rendavan.duskveil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.rendavan.duskveil.core.DuskveilData;

import org.junit.jupiter.api.Test;

class TideNightTest extends HostTest {

    @Test
    void naturalNightStartsAndEnds() {
        set("server", "Event/Weather Change", "RAIN");
        set("server", "Event/Start/Command List", List.of("duskveil count add 5"));
        set("server", "Event/End/Command List", List.of("duskveil count set 2"));
        set("server", "Event/Trigger Chance", 0.0);
        run("/duskveil count set 0");
        // day 8 is a full moon
        run("/time set 204490");
        String start = run("tick 20");
        assertTrue(tide().isTideNight());
        assertTrue(start.contains("[chat Dev] They are here...No way out") || start.contains("[chat Dev] Veil descends...Hunt initiates"));
        // The start command list adds 5 to the 0 set above and the test expects one more, 6; the
        // end list then sets 2.
        assertEquals(6, tide().getEventCount());
        assertTrue(tide().level().m_46470_());
        String end = run("tick 11000");
        assertFalse(tide().isTideNight());
        assertTrue(end.contains("[chat Dev] Silence returns...Stains endure") || end.contains("[chat Dev] Uproar fades...Contamination persists"));
        assertEquals(2, tide().getEventCount());

        set("server", "Event/Trigger on Full Moon", false);
        // 228490 is day 9 at 12490: with the full-moon trigger off and chance 0.0 no night starts,
        // but day 10 (252490) with Fix Interval Day 2 does.
        run("/time set 228490", "tick 20");
        assertFalse(tide().isTideNight());
        set("server", "Event/Fix Interval Day", 2);
        run("/time set 252490", "tick 20");
        assertTrue(tide().isTideNight());
        run("/duskveil stop", "tick 1");
    }

    @Test
    void commandsMarkStartStopAndCount() {
        set("server", "Event/Weather Change", "RAIN");
        run("/time set 30000");
        assertTrue(run("/duskveil marker", "tick 20").contains("Tonight is marked"));
        assertFalse(tide().isTideNight());
        // 36490 is 12490 into day 1, the evening of the day marked at 30000.
        run("/time set 36490", "tick 20");
        assertTrue(tide().isTideNight());
        assertTrue(DuskveilData.isTideNight(Minecraft.m_91087_().f_91073_));
        assertTrue(run("/duskveil start").contains("already running"));

        assertTrue(run("/duskveil stop", "tick 1").contains("has been stopped"));
        assertFalse(tide().isTideNight());
        assertFalse(tide().level().m_46470_());
        assertFalse(DuskveilData.isTideNight(Minecraft.m_91087_().f_91073_));
        assertTrue(run("/duskveil stop").contains("No Tide Night is running"));

        set("server", "Event/Start/Display Type", "SUBTITLE");
        run("/time set 54000", "/duskveil start");
        // Start moves every level's clock to 12500 within the day, here from 6000 (54000).
        for (var level : Host.server().m_129785_()) assertEquals(12500, level.m_46468_() % 24000);
        // a subtitle shows only with the title that follows it
        assertTrue(run("tick 1").matches("(?s).*\\[title Dev] \\R\\[subtitle Dev] (They are here|Veil descends).*"));
        assertTrue(tide().isTideNight());
        run("/duskveil stop", "tick 1");

        run("/duskveil count set 3", "/duskveil count add 2");
        assertTrue(run("/duskveil count decrease 9").contains("cannot go below 0"));
        // 3 + 2 = 5, and the refused decrease by 9 leaves it at 5.
        assertTrue(run("/duskveil count query").contains("[chat Dev] 5"));
    }

    @Test
    void clearDiscardsOnlyEventMobs() {
        run("/duskveil count set 1", "/duskveil spawn surface");
        Zombie other = mob(EntityType.f_20501_, 3, 64, 3);
        assertFalse(mobs().isEmpty());
        assertTrue(run("/duskveil clear").contains("Removed the mobs"));
        assertTrue(mobs().isEmpty());
        // The untagged zombie survives the clear.
        assertTrue(other.m_6084_());
    }

    @Test
    void noSleepOrTimeChangeDuringNight() {
        run("/duskveil start", "tick 1");
        assertTrue(run("sleep").contains("[actionbar Dev] Clearly you can't fall asleep"));
        assertTrue(run("/time set 1000").contains("Time cannot be changed"));
        assertTrue(run("/time add 10").contains("Time cannot be changed"));
        run("/duskveil stop", "tick 1");
        // Sleeping and time changes work again once the night has ended.
        assertTrue(run("sleep").contains("sleeping"));
        assertFalse(run("/time add 10").contains("Time cannot be changed"));
    }
}

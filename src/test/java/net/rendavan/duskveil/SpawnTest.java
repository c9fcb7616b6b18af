/*
 * Checks Tide Night spawning: the moblist's count gate, each spawn command form and where it
 * places mobs, wave timing and the enemy cap, the count limit, and the traits given to event mobs.
 * Each test writes a one-entry moblist, sets the event count, and reads results from spawned,
 * which parses "Spawned N mobs" or gives -1, or from HostTest.mobs(), which finds tagged mobs
 * within 200 blocks of the player.
 */
package net.rendavan.duskveil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SpawnTest extends HostTest {

    @Test
    void moblistFileGatesAndCounts() throws Exception {
        assertTrue(Files.readString(dir.resolve("config/duskveil/duskveil-moblist.json")).contains("\"mob_id\": \"minecraft:zombie\""));
        // start_his 2 and end_his 3 gate on the count: count 1 gives 0, count 2 gives the fixed 3,
        // count 4 gives 0.
        moblist(2, 3, 3, 3);
        run("/duskveil stop", "tick 1", "/duskveil count set 1");
        assertEquals(0, spawned("/duskveil spawn surface"));
        run("/duskveil count set 2");
        assertEquals(3, spawned("/duskveil spawn surface"));
        run("/duskveil count set 4");
        assertEquals(0, spawned("/duskveil spawn surface"));
    }

    @Test
    void spawnCommandsPlaceTaggedMobs() throws Exception {
        moblist(1, 0, 2, 2);
        run("/duskveil stop", "tick 1", "/duskveil count set 1", "/duskveil clear");
        assertEquals(2, spawned("/duskveil spawn at surface 100 100"));
        for (Mob mob : mobs()) {
            assertTrue(Math.abs(mob.m_20185_() - 100) <= 5 && Math.abs(mob.m_20189_() - 100) <= 5 && mob.m_20186_() == 64);
        }
        // an air pocket under the surface: the dynamic search finds room only there
        for (int x = 0; x <= 10; x++) for (int y = 40; y <= 42; y++) for (int z = 0; z <= 10; z++)
            tide().level().m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
        set("server", "Spawner/Max Spawn Retries", 40);
        // Ground at y 20 leaves no room within 40 retries, while y 41 lies in the hollowed pocket
        // (x and z 0 to 10, y 40 to 42), so both mobs land inside it.
        assertEquals(0, spawned("/duskveil spawn at dynamic 5 20 5"));
        List<Mob> before = mobs();
        assertEquals(2, spawned("/duskveil spawn at dynamic 5 41 5"));
        for (Mob mob : mobs()) {
            if (before.contains(mob)) continue;
            assertTrue(mob.m_20185_() > 0 && mob.m_20185_() < 11 && mob.m_20189_() > 0 && mob.m_20189_() < 11);
            assertTrue(mob.m_20186_() >= 40 && mob.m_20186_() <= 41);
        }
        assertEquals(2, spawned("/duskveil spawn for Dev"));
        assertEquals(2, spawned("/duskveil spawn dynamic @p"));
        assertEquals(2, spawned("/duskveil spawn surface Dev"));
        // 2 each from surface at, dynamic at, for, dynamic @p and surface Dev, plus none from the
        // failed search, gives 10.
        assertEquals(10, mobs().size());
        // The misspelled mode prints no "Spawned" line, so spawned gives -1.
        assertEquals(-1, spawned("/duskveil spawn surfce"));
        assertTrue(run("/duskveil spawn for Nobody").contains("No such player"));
    }

    @Test
    void wavesGrowUntilCappedAndResetOnStop() throws Exception {
        moblist(1, 0, 2, 2);
        set("server", "Spawner/First Wave Delay", 10);
        set("server", "Spawner/Min Spawn Interval", 20);
        set("server", "Spawner/Max Spawn Interval", 21);
        set("server", "Spawner/Progressive Wave Size", 2.0);
        set("server", "Spawner/Enemy Count Cap", 12);
        run("/duskveil stop", "/duskveil clear", "tick 1", "/duskveil start", "tick 5");
        assertEquals(0, mobs().size());
        run("tick 10");
        // Nothing after 5 ticks, 4 once the 10-tick first wave delay has passed, then 12 after one
        // more interval, and the cap of 12 holds on the wave after.
        assertEquals(4, mobs().size());
        run("tick 21");
        assertEquals(12, mobs().size());
        run("tick 21");
        assertEquals(12, mobs().size());

        run("/duskveil clear");
        set("server", "Spawner/Dimension Blacklist", List.of("minecraft:overworld"));
        // Blacklisting the overworld, and then peaceful difficulty, each stop waves; both are
        // undone before the next step.
        run("tick 21");
        assertEquals(0, mobs().size());
        set("server", "Spawner/Dimension Blacklist", List.of());
        Host.server().m_129827_(Difficulty.PEACEFUL, true);
        run("tick 21");
        assertEquals(0, mobs().size());
        Host.server().m_129827_(Difficulty.NORMAL, true);

        run("/duskveil stop", "tick 1");
        assertEquals(-1, tide().getNextWave());
        assertEquals(0, tide().getWaveCount());
    }

    @Test
    void countLimitAndEventMobTraits() throws Exception {
        moblist(1, 0, 4, 4);
        set("server", "Spawner/Count Limit", 0.5);
        set("server", "Entity/Initial Shield Value", 5);
        set("server", "Entity/Enchant Equipment", true);
        run("/duskveil stop", "/duskveil clear", "tick 1", "/duskveil count set 1", "login Bob");
        try {
            // Count Limit 0.5 with Bob logged in brings the 4-mob entry down to 2; the finally
            // logs Bob out even if this fails, so later tests see one player.
            assertEquals(2, spawned("/duskveil spawn for Dev"));
        } finally {
            run("logout Bob");
        }
        for (Mob mob : mobs()) {
            assertEquals(5, mob.m_6103_());
            assertTrue(mob.m_6844_(EquipmentSlot.MAINHAND).m_41793_());
            assertTrue(mob.m_21532_());
        }
        // a baby is discarded and not counted
        set("server", "Spawner/No Baby Mob", true);
        // Repeated five times because a baby appears only by chance; the reported count must match
        // the mobs left, so a discarded baby is not counted.
        for (int i = 0; i < 5; i++) {
            run("/duskveil clear");
            assertEquals(spawned("/duskveil spawn for Dev"), mobs().size());
            for (Mob mob : mobs()) assertFalse(mob.m_6162_());
        }
    }
}

/*
 * Checks how event mobs behave: config multipliers and status effects applied at spawn, walking
 * toward the player, breaking some blocks but not others, the gaze command and mechanic, creeper
 * state during a night, and targeting between event mobs. Mobs placed by hand get the
 * duskveil.spawn tag through tagged, so HostTest.mobs() finds them and they are handled as event
 * mobs; each test starts from the server config HostTest restores.
 */
package net.rendavan.duskveil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class EntityTest extends HostTest {

    static <T extends Mob> T tagged(T mob) {
        mob.m_20049_("duskveil.spawn");
        return mob;
    }

    @Test
    void multipliersAndStatusEffects() throws Exception {
        moblist(1, 0, 1, 1);
        set("server", "Entity/Max Health Multiplier", 2.0);
        set("server", "Entity/Movement Speed Multiplier", 2.0);
        set("server", "Entity/Status Effect List", List.of("minecraft:speed|2"));
        run("/duskveil clear", "/duskveil count set 1", "/duskveil spawn for Dev");
        Mob mob = mobs().get(0);
        // A zombie's base 20 health times 2.0 gives 40, and base speed 0.23 times 2.0 gives 0.46;
        // the entry speed|2 gives amplifier 1, one below the level.
        assertEquals(40, mob.m_21233_());
        assertEquals(0.46, mob.m_21051_(Attributes.f_22279_).m_22135_(), 1e-6);
        assertEquals(1, mob.m_21124_(MobEffects.f_19596_).m_19564_());
    }

    @Test
    void mobsWalkToTargetAndBreakSoftBlocks() throws Exception {
        moblist(1, 0, 1, 1);
        run("/duskveil clear", "/duskveil count set 1", "/duskveil spawn for Dev");
        Mob mob = mobs().get(0);
        double before = mob.m_20182_().m_82554_(Host.player().m_20182_());
        run("tick 100");
        // 100 ticks must bring the mob more than 5 blocks closer to the player.
        assertTrue(mob.m_20182_().m_82554_(Host.player().m_20182_()) < before - 5);

        Zombie soft = tagged(mob(EntityType.f_20501_, 30.5, 64, 30.5));
        Zombie hard = tagged(mob(EntityType.f_20501_, 40.5, 64, 40.5));
        // Each block sits just above its mob's feet at y 64; after one tick only the first has
        // become air.
        tide().level().m_7731_(new BlockPos(30, 65, 30), Blocks.f_50069_.m_49966_(), 3);
        tide().level().m_7731_(new BlockPos(40, 65, 40), Blocks.f_50080_.m_49966_(), 3);
        run("tick 1");
        assertTrue(tide().level().m_8055_(new BlockPos(30, 65, 30)).m_60795_());
        assertFalse(tide().level().m_8055_(new BlockPos(40, 65, 40)).m_60795_());
    }

    @Test
    void gazeCommandAndMechanic() {
        run("/duskveil stop", "tick 1");
        Zombie zombie = mob(EntityType.f_20501_, 5, 64, 5);
        set("server", "Gaze/Command Gaze", false);
        // With Command Gaze off the command is refused outside a night; once a night runs, even
        // this untagged zombie is made to target the player.
        assertTrue(run("/duskveil gaze Dev").contains("only be forced during a Tide Night"));
        run("/duskveil start", "tick 1");
        assertTrue(run("/duskveil gaze Dev").contains("[actionbar Dev] They see you..."));
        assertSame(Host.player(), zombie.m_5448_());
        Host.player().m_143403_(GameType.CREATIVE);
        assertTrue(run("/duskveil gaze Dev").contains("creative or spectator"));
        Host.player().m_143403_(GameType.SURVIVAL);

        // The target is cleared so only the mechanic can set it again; chance 1.0 and interval 10
        // make it do so within 10 ticks.
        zombie.m_6710_(null);
        set("server", "Gaze/Gaze Mechanic", true);
        set("server", "Gaze/Success Chance", 1.0);
        set("server", "Gaze/Attempt Interval", 10);
        run("tick 10");
        assertSame(Host.player(), zombie.m_5448_());
    }

    @Test
    void creepersChargedAndNoInfighting() {
        Creeper creeper = tagged(mob(EntityType.f_20558_, 8, 64, 8));
        run("/duskveil start", "tick 2");
        assertTrue(creeper.m_7090_());
        run("/duskveil stop", "tick 2");
        assertFalse(creeper.m_7090_());

        set("server", "Entity/Disable Attack Each Other", true);
        Zombie zombie = tagged(mob(EntityType.f_20501_, 9, 64, 9));
        Zombie other = tagged(mob(EntityType.f_20501_, 10, 64, 10));
        // With Disable Attack Each Other on, targeting another event mob is dropped at once, while
        // the player stays a valid target.
        zombie.m_6710_(other);
        assertNull(zombie.m_5448_());
        zombie.m_6710_(Host.player());
        assertSame(Host.player(), zombie.m_5448_());
    }
}

/*
 * Strengthens and steers mobs marked with SpawnExecutor.SPAWN. When such a mob joins a level
 * fresh, its base attributes are multiplied by the entity config and its health is refilled. On
 * each periodic server tick, every mob in every level is visited and the marked ones are driven.
 * During a Tide Night, idle neutral mobs may also be pointed at a nearby player.
 */
package net.rendavan.duskveil.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.EntityConfig;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.duskveil.spawner.SpawnExecutor;
import net.rendavan.library.common.NoraPlayer;
import net.rendavan.library.common.event.NoraTickEvent;
import net.rendavan.library.common.event.PeriodicTickEvent;

/**
 * Attributes and behaviour of the mobs spawned by this mod, and neutral mobs during a Tide Night.
 */
public class EntityDriver {

    private static final double NEUTRAL_RANGE = 16.0;

    /**
     * Path recalculation period in mob ticks; it stays 40 until start copies the configured value.
     */
    private static int recalc = 40;

    @SubscribeEvent
    public static void start(ServerStartingEvent event) {
        recalc = DuskveilConfig.SERVER.entity.pathfind_recalc.get();
    }

    @SubscribeEvent
    public static void join(EntityJoinLevelEvent event) {
        // Skipping mobs loaded from a save keeps the multipliers from compounding each time a
        // chunk reloads, since the scaled base values are what got saved.
        if (event.loadedFromDisk() || !(event.getEntity() instanceof Mob mob)) return;
        if (!mob.m_19880_().contains(SpawnExecutor.SPAWN)) return;

        EntityConfig config = DuskveilConfig.SERVER.entity;
        multiply(mob, Attributes.f_22276_, config.health_mul.get());
        multiply(mob, Attributes.f_22284_, config.armor_mul.get());
        multiply(mob, Attributes.f_22285_, config.toughness_mul.get());
        multiply(mob, Attributes.f_22281_, config.attack_mul.get());
        multiply(mob, Attributes.f_22279_, config.speed_mul.get());
        // Runs after scaling so it reads the already multiplied values.
        mob.m_21153_(mob.m_21233_());
    }

    @PeriodicTickEvent
    public static void tick(NoraTickEvent.ServerTick event) {
        MinecraftServer server = event.getServer();
        boolean tide = ((TideLevel) server.m_129783_()).isTideNight();
        EntityConfig config = DuskveilConfig.SERVER.entity;

        for (ServerLevel level : server.m_129785_()) {
            for (Entity entity : level.m_8583_()) {
                if (!(entity instanceof Mob mob) || !mob.m_6084_()) continue;
                if (mob.m_19880_().contains(SpawnExecutor.SPAWN)) drive(level, mob, config);
                // Only neutral mobs with no current m_5448_ get a target, so one they already have
                // is kept; the player comes from m_45930_ with NEUTRAL_RANGE and must pass
                // NoraPlayer.noCheat.
                if (tide && config.neutral_aggressive.get() && mob instanceof NeutralMob && mob.m_5448_() == null) {
                    Player player = level.m_45930_(mob, NEUTRAL_RANGE);
                    if (player != null && NoraPlayer.noCheat(player)) mob.m_6710_(player);
                }
            }
        }
    }

    private static void drive(ServerLevel level, Mob mob, EntityConfig config) {
        // Runs only when f_19797_ is a multiple of recalc on a tick that reaches drive: with
        // recalc 40 the path is renewed at counter 40, 80 and so on, and only if tick is called
        // then.
        if (config.pathfind_move.get() && mob.f_19797_ % recalc == 0) {
            CompoundTag data = mob.getPersistentData();
            // The target is read from the mob's persistent data under SpawnExecutor.TARGET; a
            // missing key or a null lookup leaves the current path alone.
            Player player = data.m_128403_(SpawnExecutor.TARGET) ? level.m_46003_(data.m_128342_(SpawnExecutor.TARGET)) : null;
            if (player != null) mob.m_21573_().m_5624_(player, 1.0);
        }
        if (config.break_block.get() && mob.m_5830_()) {
            BlockPos feet = mob.m_20183_();
            destroy(level, feet, config.max_hardness.get());
            destroy(level, feet.m_7494_(), config.max_hardness.get());
        }
        if (config.immune_fire.get() && mob.m_6060_() && !mob.m_21023_(MobEffects.f_19607_)) {
            // The effect is added only when absent, so it is renewed after its 100 ticks run out
            // rather than on every pass.
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 100, 0));
        }
        if (config.immune_fall.get() && !mob.m_20096_() && !mob.m_21023_(MobEffects.f_19591_)) {
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 20, 0));
        }
    }

    private static void destroy(ServerLevel level, BlockPos pos, double max_hardness) {
        BlockState state = level.m_8055_(pos);
        float hardness = state.m_60800_(level, pos);
        // Air is skipped, and so is any negative hardness; with max_hardness 3, a block of
        // hardness 1.5 is removed while one of 50 stays.
        if (!state.m_60795_() && hardness >= 0 && hardness <= max_hardness) level.m_46961_(pos, false);
    }

    private static void multiply(Mob mob, Attribute attribute, double multiplier) {
        AttributeInstance instance = mob.m_21051_(attribute);
        // Scales the base value, not the current one; a mob without the attribute is left alone.
        if (instance != null) instance.m_22100_(instance.m_22115_() * multiplier);
    }
}

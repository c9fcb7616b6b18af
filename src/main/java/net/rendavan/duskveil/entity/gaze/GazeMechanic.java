/*
 * At the end of each server tick, while gaze is enabled and a Tide Night runs, every interval-th
 * tick each player not flagged by NoraPlayer.isCheat gets a roll against success_chance. On
 * success, execute makes nearby monsters target that player, and neutral mobs too when
 * neutral_gaze is set. execute itself checks neither enable nor the night.
 */
package net.rendavan.duskveil.entity.gaze;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.GazeConfig;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.library.common.NoraComponent;
import net.rendavan.library.common.NoraPlayer;

/**
 * Mobs near a player lock onto that player during a Tide Night.
 */
public class GazeMechanic {

    private static final double RANGE = 32.0;

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        GazeConfig config = DuskveilConfig.SERVER.gaze;
        MinecraftServer server = event.getServer();
        if (!config.enable.get() || !((TideLevel) server.m_129783_()).isTideNight()) return;
        // With interval 100, only server ticks 0, 100, 200 and so on go further.
        if (server.m_129921_() % config.interval.get() != 0) return;

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (NoraPlayer.isCheat(player)) continue;
            ServerLevel level = (ServerLevel) player.m_9236_();
            if (level.f_46441_.m_188500_() < config.success_chance.get()) execute(level, player);
        }
    }

    public static void execute(ServerLevel level, ServerPlayer player) {
        GazeConfig config = DuskveilConfig.SERVER.gaze;
        boolean neutral = config.neutral_gaze.get();
        List<Mob> mobs = level.m_6443_(Mob.class, player.m_20191_().m_82400_(RANGE),
                mob -> mob instanceof Monster || (neutral && mob instanceof NeutralMob));
        // When no mob is found, no target changes and no message is sent.
        if (mobs.isEmpty()) return;

        mobs.forEach(mob -> mob.m_6710_(player));
        // One message is sent per successful gaze, however many mobs were affected; it uses the
        // same call EventProcessor uses for ACTIONBAR.
        if (config.send_message.get()) player.m_5661_(NoraComponent.of(config.gaze_message.get()), true);
    }
}

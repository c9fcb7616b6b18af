/*
 * Gives a ServerLevel access to the mod's shared Tide Night state and a few world helpers. Every
 * method goes through level(), which casts this to ServerLevel. Each state accessor fetches the
 * server's one DuskveilData, so all levels read and write the same values. The setters change only
 * that object in memory; syncData is the call that marks it with m_77762_ and broadcasts the tide
 * flag to every player.
 */
package net.rendavan.duskveil.core;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * The Tide Night state of the server, kept with the overworld and seen from every level.
 */
public interface TideLevel
{
    default ServerLevel level()
    {
        // Throws ClassCastException for any implementor that is not a ServerLevel.
        return (ServerLevel) (Object) this;
    }

    default MinecraftServer server()
    {
        return level().m_7654_();
    }

    private DuskveilData data()
    {
        return DuskveilData.get(server());
    }

    default boolean isTideNight()
    {
        return data().tide;
    }

    default int getEventCount()
    {
        return data().event_count;
    }

    default void setEventCount(int count)
    {
        data().event_count = count;
    }

    default int getNextWave()
    {
        return data().next_wave;
    }

    default void setNextWave(int time)
    {
        data().next_wave = time;
    }

    default int getWaveCount()
    {
        return data().wave_count;
    }

    default void addWaveCount(int count)
    {
        data().wave_count += count;
    }

    default void setWaveCount(int count)
    {
        data().wave_count = count;
    }

    default void syncData()
    {
        data().m_77762_();
        // A null player sends the packet to all players.
        DuskveilData.NetWork.send(isTideNight(), null);
    }

    default String dimensionID()
    {
        return level().m_46472_().m_135782_().toString();
    }

    default int dayTime()
    {
        return (int) (level().m_46468_() % 24000L);
    }

    default void dayTime(int time)
    {
        // Keeps the day index and swaps the in-day part: a counter of 50,000 (dayTime 2,000) with
        // time 13,000 gives 61,000, and a time below the current dayTime moves backwards within
        // the same day.
        level().m_8615_(level().m_46468_() - dayTime() + time);
    }

    default boolean isPeaceful()
    {
        return level().m_46791_() == Difficulty.PEACEFUL;
    }

    default int worldSurface(int x, int z)
    {
        return level().m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
    }

    default Brightness brightness(BlockPos pos)
    {
        return new Brightness(level().m_45517_(LightLayer.BLOCK, pos));
    }

    default void setSunny(int duration)
    {
        level().m_8606_(duration, 0, false, false);
    }

    final class Brightness
    {
        public final int block;

        Brightness(int block)
        {
            this.block = block;
        }
    }
}

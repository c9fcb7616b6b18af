// Stand-in for Minecraft's ServerLevel: a server's level that ticks day time, weather and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public static final IntProvider f_263704_ = UniformInt.m_146622_(12000, 180000);
    private static final IntProvider RAIN_DURATION = UniformInt.m_146622_(12000, 24000);
    private static final IntProvider THUNDER_DURATION = UniformInt.m_146622_(3600, 15600);
    private final MinecraftServer server;
    private final DimensionDataStorage storage = new DimensionDataStorage();
    private int clearTime;
    private int rainTime;
    private int thunderTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    @Override
    public ServerLevel m_6018_() { return this; }

    @Override
    public Difficulty m_46791_() { return server.difficulty(); }
    public DimensionDataStorage m_8895_() { return storage; }
    public void m_8615_(long time) { dayTime = time; }

    public void m_8606_(int clear, int rain, boolean raining, boolean thundering) {
        clearTime = clear;
        rainTime = rain;
        thunderTime = rain;
        this.raining = raining;
        this.thundering = thundering;
    }

    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(e -> e instanceof ServerPlayer && !e.m_213877_()).map(ServerPlayer.class::cast).toList();
    }

    public Iterable<Entity> m_8583_() {
        return entities.stream().filter(e -> !e.m_213877_()).toList();
    }

    public void tick() {
        dayTime++;
        if (clearTime > 0) {
            clearTime--;
            rainTime = 0;
            thunderTime = 0;
            raining = false;
            thundering = false;
        } else {
            if (thunderTime > 0) {
                thundering ^= --thunderTime == 0;
            } else {
                thunderTime = (thundering ? THUNDER_DURATION : f_263704_).m_214085_(f_46441_);
            }
            if (rainTime > 0) {
                raining ^= --rainTime == 0;
            } else {
                rainTime = (raining ? RAIN_DURATION : f_263704_).m_214085_(f_46441_);
            }
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) {
                e.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}

// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public static final UniformInt f_263704_ = new UniformInt(12000, 180000);
    private final MinecraftServer server;
    private final DimensionDataStorage storage = new DimensionDataStorage();
    private int rainTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    @Override
    public ServerLevel m_6018_() { return this; }

    public Difficulty m_46791_() { return server.difficulty(); }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(m_46791_()); }
    public DimensionDataStorage m_8895_() { return storage; }
    public void m_8615_(long time) { dayTime = time; }

    public void m_8606_(int clear, int rain, boolean raining, boolean thundering) {
        // The clear and thundering arguments are ignored here, whereas the game stores both.
        rainTime = rain;
        this.raining = raining;
    }

    public Iterable<Entity> m_8583_() { return entities.stream().filter(e -> !e.m_213877_()).toList(); }

    public void tick() {
        // Day time always advances here, while the game first checks the daylight-cycle rule.
        dayTime++;
        if (rainTime > 0 && --rainTime == 0) {
            raining = false;
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) {
                e.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}

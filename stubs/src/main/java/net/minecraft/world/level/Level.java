// Stand-in for Minecraft's Level: a flat world (sparse blocks over bedrock, stone, dirt, grass at 63), its entities, time and weather.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("the_nether"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    protected final List<Entity> entities = new ArrayList<>();
    protected long dayTime;
    protected boolean raining;
    protected boolean thundering;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final WorldBorder border = new WorldBorder();

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public MinecraftServer m_7654_() { return null; }
    public long m_46468_() { return dayTime; }
    public Difficulty m_46791_() { return Difficulty.NORMAL; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(m_46791_()); }
    public boolean m_46470_() { return raining; }
    public boolean m_46471_() { return raining && thundering; }
    public int m_46941_() { return (int) (m_46468_() / 24000L % 8L + 8L) % 8; }
    public RandomSource m_213780_() { return f_46441_; }
    public WorldBorder m_6857_() { return border; }
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        if (s != null) {
            return s;
        }
        int y = pos.m_123342_();
        Block b = y < -64 || y > 63 ? Blocks.f_50016_ : y == -64 ? Blocks.f_50752_ : y < 60 ? Blocks.f_50069_
                : y < 63 ? Blocks.f_50493_ : Blocks.f_50440_;
        return b.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return (m_8055_(pos).m_60734_() == Blocks.f_49991_ ? Fluids.f_76195_ : Fluids.f_76191_).m_76145_();
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos.m_7949_(), state);
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (!m_8055_(p.m_122178_(x, y, z)).m_60795_()) {
                return y + 1;
            }
        }
        return m_141937_();
    }

    public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) {
            return pos.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()) ? 15 : 0;
        }
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            if (e.getValue().m_60734_() == Blocks.f_50081_) {
                BlockPos t = e.getKey();
                light = Math.max(light, 15 - Math.abs(t.m_123341_() - pos.m_123341_())
                        - Math.abs(t.m_123342_() - pos.m_123342_()) - Math.abs(t.m_123343_() - pos.m_123343_()));
            }
        }
        return light;
    }

    public boolean m_45772_(AABB box) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int x = Mth.m_14107_(box.f_82288_); x <= Mth.m_14107_(box.f_82291_ - 1.0E-7); x++) {
            for (int y = Mth.m_14107_(box.f_82289_); y <= Mth.m_14107_(box.f_82292_ - 1.0E-7); y++) {
                for (int z = Mth.m_14107_(box.f_82290_); z <= Mth.m_14107_(box.f_82293_ - 1.0E-7); z++) {
                    if (m_8055_(p.m_122178_(x, y, z)).solid()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean m_7967_(Entity entity) {
        return !MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)) && entities.add(entity);
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(e)) {
                out.add(e);
            }
        }
        return out;
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        return m_6249_(except, box, e -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : m_6249_(null, box, type::isInstance)) {
            if (predicate.test(type.cast(e))) {
                out.add(type.cast(e));
            }
        }
        return out;
    }

    public Player m_5788_(double x, double y, double z, double distance, Predicate<Entity> predicate) {
        Player best = null;
        double max = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Entity e : entities) {
            if (e instanceof Player p && !p.m_213877_() && (predicate == null || predicate.test(p))) {
                double dx = p.m_20185_() - x, dy = p.m_20186_() - y, dz = p.m_20189_() - z;
                if (dx * dx + dy * dy + dz * dz < max) {
                    max = dx * dx + dy * dy + dz * dz;
                    best = p;
                }
            }
        }
        return best;
    }

    public Player m_45930_(Entity entity, double distance) {
        return m_5788_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, null);
    }

    public Player m_46003_(UUID id) {
        for (Entity e : entities) {
            if (e instanceof Player p && !p.m_213877_() && p.m_20148_().equals(id)) {
                return p;
            }
        }
        return null;
    }
}

// Stand-in for Minecraft's Level.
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    protected final List<Entity> entities = new ArrayList<>();
    protected long dayTime;
    protected boolean raining;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46468_() { return dayTime; }
    public boolean m_46470_() { return raining; }
    public int m_46941_() { return (int) (m_46468_() / 24000 % 8); }
    public RandomSource m_213780_() { return f_46441_; }
    /**
     * A new border is made on each call, so changes to it are lost; Minecraft's level keeps one.
     */
    public WorldBorder m_6857_() { return new WorldBorder(); }
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        // Unset positions get fixed layers chosen by y alone, where Minecraft reads the block from
        // the loaded chunk.
        Block b = y < -64 || y > 63 ? Blocks.f_50016_ : y == -64 ? Blocks.f_50752_ : y < 60 ? Blocks.f_50069_
                : y < 63 ? Blocks.f_50493_ : Blocks.f_50440_;
        return blocks.getOrDefault(pos, b.m_49966_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return new FluidState(Fluids.f_76191_);
    }

    /**
     * The flags are ignored: only the stored state changes, with none of Minecraft's updates.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos.m_7949_(), state);
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) { return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        int y = m_151558_() - 1;
        while (y >= m_141937_() && m_8055_(new BlockPos(x, y, z)).m_60795_()) {
            y--;
        }
        return y + 1;
    }

    public int m_45517_(LightLayer layer, BlockPos pos) {
        // The layer is ignored; light is 15 less a distance from the nearest stored block of one
        // kind, never blocked, unlike Minecraft's spread light.
        return blocks.entrySet().stream().filter(e -> e.getValue().m_60734_() == Blocks.f_50081_)
                .mapToInt(e -> 15 - e.getKey().m_123333_(pos)).reduce(0, Math::max);
    }

    /**
     * Only blocks are checked here; Minecraft also counts entities and the world border.
     */
    public boolean m_45772_(AABB box) {
        for (int x = Mth.m_14107_(box.f_82288_); x < Mth.m_14165_(box.f_82291_); x++) {
            for (int y = Mth.m_14107_(box.f_82289_); y < Mth.m_14165_(box.f_82292_); y++) {
                for (int z = Mth.m_14107_(box.f_82290_); z < Mth.m_14165_(box.f_82293_); z++) {
                    if (m_8055_(new BlockPos(x, y, z)).solid()) {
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
        return entities.stream().filter(e -> e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(e)).toList();
    }

    public List<Entity> m_45933_(Entity except, AABB box) { return m_6249_(except, box, e -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return m_6249_(null, box, e -> type.isInstance(e) && predicate.test(type.cast(e))).stream().map(type::cast).toList();
    }

    public Player m_5788_(double x, double y, double z, double distance, Predicate<Entity> predicate) {
        Player best = null;
        double max = distance * distance;
        for (Entity e : entities) {
            double dx = e.m_20185_() - x, dy = e.m_20186_() - y, dz = e.m_20189_() - z, d = dx * dx + dy * dy + dz * dz;
            if (e instanceof Player p && !p.m_213877_() && d < max && predicate.test(p)) {
                max = d;
                best = p;
            }
        }
        return best;
    }

    public Player m_45930_(Entity entity, double distance) {
        return m_5788_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, e -> true);
    }

    public Player m_46003_(UUID id) {
        return (Player) entities.stream().filter(e -> e instanceof Player && !e.m_213877_() && e.m_20148_().equals(id)).findFirst().orElse(null);
    }
}

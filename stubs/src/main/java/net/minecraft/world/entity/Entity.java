// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag data = new CompoundTag();
    private Vec3 pos = new Vec3(0, 0, 0);
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public Set<String> m_19880_() { return tags; }
    /**
     * The tag count has no cap here, whereas the game refuses more than 1024 tags.
     */
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public CompoundTag getPersistentData() { return data; }
    public Vec3 m_20182_() { return pos; }
    public double m_20185_() { return pos.f_82479_; }
    public double m_20186_() { return pos.f_82480_; }
    public double m_20189_() { return pos.f_82481_; }
    public int m_146903_() { return Mth.m_14107_(pos.f_82479_); }
    public int m_146904_() { return Mth.m_14107_(pos.f_82480_); }
    public int m_146907_() { return Mth.m_14107_(pos.f_82481_); }
    public BlockPos m_20183_() { return new BlockPos(m_146903_(), m_146904_(), m_146907_()); }
    public BlockPos m_20097_() { return new BlockPos(m_146903_(), Mth.m_14107_(pos.f_82480_ - 0.2), m_146907_()); }
    public void m_146884_(Vec3 pos) { this.pos = pos; }
    public void m_6034_(double x, double y, double z) { pos = new Vec3(x, y, z); }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    /**
     * Always false here, whereas the game reports true while the entity burns.
     */
    public boolean m_6060_() { return false; }
    public void m_213846_(Component message) { }
    public void m_8119_() { f_19797_++; }
    /**
     * Computed from block collision just below the box, whereas the game keeps a flag set by
     * movement.
     */
    public boolean m_20096_() { return !level.m_45772_(m_20191_().m_82386_(0, -0.01, 0)); }

    public AABB m_20191_() {
        double w = type.m_20678_() / 2.0;
        return new AABB(pos.f_82479_ - w, pos.f_82480_, pos.f_82481_ - w, pos.f_82479_ + w, pos.f_82480_ + type.m_20679_(), pos.f_82481_ + w);
    }

    public boolean m_5830_() {
        return level.m_8055_(new BlockPos(m_146903_(), Mth.m_14107_(pos.f_82480_ + type.m_20679_() * 0.85), m_146907_())).solid();
    }
}

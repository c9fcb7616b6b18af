// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    private boolean persistent;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public void m_6710_(LivingEntity target) { this.target = target; }
    public LivingEntity m_5448_() { return target; }
    public PathNavigation m_21573_() { return navigation; }
    public void m_21530_() { persistent = true; }
    public boolean m_21532_() { return persistent; }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType type, SpawnGroupData data, CompoundTag tag) {
        return data;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (target != null && !target.m_6084_()) {
            target = null;
        }
        if (target != null && navigation.m_26571_()) {
            navigation.m_5624_(target, 1.0);
        }
        navigation.m_7638_();
        // The mob sinks half a block a tick while the box below is clear, else drops to a whole y;
        // Minecraft applies gravity through velocity instead.
        if (!m_20096_()) {
            double y = m_9236_().m_45772_(m_20191_().m_82386_(0, -0.5, 0)) ? m_20186_() - 0.5 : Math.floor(m_20186_());
            m_6034_(m_20185_(), y, m_20189_());
        }
    }
}

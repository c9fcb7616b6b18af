// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private static final EntityDataAccessor<Boolean> f_32274_ = new EntityDataAccessor<>();

    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
        f_19804_.m_135381_(f_32274_, false);
    }

    public boolean m_7090_() {
        return f_19804_.m_135370_(f_32274_);
    }

    @Override
    public void m_8119_() {
        // This adds nothing to the parent tick; Minecraft's creeper counts its fuse here.
        super.m_8119_();
    }
}

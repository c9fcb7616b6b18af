// Replacement for the maker's library: NoraWorldMixin.
package net.rendavan.library.mixin;

import net.minecraft.world.level.Level;
import net.rendavan.library.common.NoraWorld;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = Level.class, remap = false)
public abstract class NoraWorldMixin implements NoraWorld {
    @Override
    public int day() {
        return (int) (level().m_46468_() / 24000);
    }

    @Override
    public int dayTime() {
        return (int) (level().m_46468_() % 24000);
    }

    @Override
    public boolean isClientSide() {
        return level().f_46443_;
    }

    @Override
    public Level level() {
        return (Level) (Object) this;
    }
}

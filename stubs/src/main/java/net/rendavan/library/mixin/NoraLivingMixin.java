// Replacement for the maker's library: NoraLivingMixin.
package net.rendavan.library.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.rendavan.library.common.NoraLiving;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = LivingEntity.class, remap = false)
public abstract class NoraLivingMixin implements NoraLiving {
    @Override
    public LivingEntity toLiving() {
        return (LivingEntity) (Object) this;
    }

    @Override
    public boolean containsTag(String tag) {
        return toLiving().m_19880_().contains(tag);
    }
}

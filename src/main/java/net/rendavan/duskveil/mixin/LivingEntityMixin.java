/*
 * Cancels LivingEntity.startSleeping before any of its body runs when the entity is in a TideLevel
 * during a tide night and the no_sleep server option is enabled.
 */
package net.rendavan.duskveil.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.core.TideLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    @Inject(method = "startSleeping", at = @At("HEAD"), cancellable = true)
    protected void duskveil$startSleeping(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        // Entities in levels that do not implement TideLevel sleep normally.
        if (!(entity.m_9236_() instanceof TideLevel tide)) return;
        if (!tide.isTideNight()) return;
        if (!DuskveilConfig.SERVER.event.no_sleep.get()) return;
        ci.cancel();
    }
}

/*
 * Stops mobs tagged with SpawnExecutor.SPAWN from targeting other tagged mobs while the
 * disable_infighting server option is on. It does this by cancelling setTarget at its start, so
 * the mob keeps its previous target.
 */
package net.rendavan.duskveil.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.spawner.SpawnExecutor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class MobMixin {

    @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
    private void duskveil$setTarget(LivingEntity target, CallbackInfo ci) {
        // A null target clears the current one, so it passes through and tagged mobs can still
        // drop their target.
        if (target == null) return;
        if (!DuskveilConfig.SERVER.entity.disable_infighting.get()) return;
        Mob self = (Mob) (Object) this;
        if (!self.m_19880_().contains(SpawnExecutor.SPAWN)) return;
        if (!target.m_19880_().contains(SpawnExecutor.SPAWN)) return;
        ci.cancel();
    }
}

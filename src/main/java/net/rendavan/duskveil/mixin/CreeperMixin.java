/*
 * At the end of each Creeper tick, creepers tagged with SpawnExecutor.SPAWN have their f_32274_
 * data flag kept in step with the tide night. The flag is set to true during a tide night and back
 * to false afterwards. This only happens while the charged_creeper server option is on and the
 * creeper's level implements TideLevel.
 */
package net.rendavan.duskveil.mixin;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.duskveil.spawner.SpawnExecutor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Creeper.class)
public abstract class CreeperMixin extends Monster {

    /**
     * Shadowed data key of Creeper, written through the entity's f_19804_ data holder.
     */
    @Shadow @Final private static EntityDataAccessor<Boolean> f_32274_;

    @Shadow public abstract boolean m_7090_();

    protected CreeperMixin(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Inject(method = "tick", at = @At("RETURN"))
    private void duskveil$tick(CallbackInfo ci) {
        if (!this.m_19880_().contains(SpawnExecutor.SPAWN)) return;
        if (!DuskveilConfig.SERVER.entity.charged_creeper.get()) return;
        if (!(this.m_9236_() instanceof TideLevel tide)) return;

        // A write happens only when m_7090_ disagrees with the tide state, so a creeper that
        // already matches is left untouched on that tick.
        if (this.m_7090_()) {
            if (!tide.isTideNight()) f_19804_.m_135381_(f_32274_, false);
        } else {
            if (tide.isTideNight()) f_19804_.m_135381_(f_32274_, true);
        }
    }
}

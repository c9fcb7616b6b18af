/*
 * When lock_gamma and disable_gammaoverride are both on, the value passed to the Tweakeroo gamma
 * callback applyValue is forced to 0.
 */
package net.rendavan.duskveil.mixin.compat.tweakeroo;

import fi.dy.masa.tweakeroo.config.Callbacks;

import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.OtherClientConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Pseudo
@Mixin(Callbacks.FeatureCallbackGamma.class)
public abstract class GammaOverrideMixin {

    @ModifyVariable(method = "applyValue", at = @At("HEAD"), argsOnly = true, remap = false)
    private double duskveil$applyValue(double value) {
        OtherClientConfig config = DuskveilConfig.CLIENT.other;
        if (config.lock_gamma.get() && config.disable_gammaoverride.get()) return 0;
        return value;
    }
}

/*
 * Makes Tweakeroo's gamma callback apply 0.0 instead of the requested value whenever lock_gamma is
 * on.
 */
package net.rendavan.duskveil.mixin.tweakeroo;

import fi.dy.masa.tweakeroo.config.Callbacks;

import net.rendavan.duskveil.config.DuskveilConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Pseudo
@Mixin(Callbacks.FeatureCallbackGamma.class)
public abstract class GammaOverrideMixin
{
    @ModifyVariable(method = "applyValue", at = @At("HEAD"), argsOnly = true, remap = false)
    private double duskveil$applyValue (double value)
    {
        if (DuskveilConfig.CLIENT.other.lock_gamma.get())
            return 0.0D;
        else
            return value;
    }
}

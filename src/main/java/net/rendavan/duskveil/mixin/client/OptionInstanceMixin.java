/*
 * While the client lock_gamma option is on, any value stored into the OptionInstance returned by
 * Options.m_231927_ is replaced with 0.0 before set runs. Every other option keeps its value.
 */
package net.rendavan.duskveil.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.rendavan.duskveil.config.DuskveilConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(OptionInstance.class)
public abstract class OptionInstanceMixin {
    
    @ModifyVariable(method = "set", at = @At("HEAD"), argsOnly = true)
    private Object duskveil$set(Object value) {
        try {
            if (!DuskveilConfig.CLIENT.other.lock_gamma.get()) return value;
            OptionInstance<?> instance = (OptionInstance<?>) (Object) this;

            Options options = Minecraft.m_91087_().f_91066_;
            // The identity check (==) limits the override to that one option object. The null
            // check on options skips the lookup when the client has no options yet.
            if (instance != null && options != null && instance == options.m_231927_()) return 0.0;
        } catch (Exception ignored) { }
        return value;
    }
}

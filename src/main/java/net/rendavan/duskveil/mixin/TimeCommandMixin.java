/*
 * Blocks TimeCommand.setTime and addTime while the command's level is a TideLevel in a tide night
 * and the bad_time_cmd option is on. Both injections share one check. That check reports a
 * translated failure to the source and makes the command return 0 without running its body.
 */
package net.rendavan.duskveil.mixin;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.TimeCommand;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.core.TideLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TimeCommand.class)
public abstract class TimeCommandMixin {

    @Inject(method = "setTime", at = @At("HEAD"), cancellable = true)
    private static void duskveil$setTime(CommandSourceStack source, int amount, CallbackInfoReturnable<Integer> cir) {
        duskveil$prevent(source, cir);
    }

    @Inject(method = "addTime", at = @At("HEAD"), cancellable = true)
    private static void duskveil$addTime(CommandSourceStack source, int amount, CallbackInfoReturnable<Integer> cir) {
        duskveil$prevent(source, cir);
    }

    @Unique
    private static void duskveil$prevent(CommandSourceStack source, CallbackInfoReturnable<Integer> cir) {
        if (!DuskveilConfig.SERVER.event.bad_time_cmd.get()) return;
        // The level comes from m_81372_ on the source, so each command is judged by the tide state
        // of that source's level.
        if (source.m_81372_() instanceof TideLevel tide && tide.isTideNight()) {
            source.m_81352_(Component.m_237115_("duskveil.command.time.fail"));
            // A result of 0 marks the command as having done nothing.
            cir.setReturnValue(0);
            cir.cancel();
        }
    }
}

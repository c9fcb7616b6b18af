/*
 * Refuses bed sleeping for server players in a TideLevel during a tide night when the no_sleep
 * option is on. startSleepInBed returns at once with a failure, and the player is shown the
 * configured sleep_message in red.
 */
package net.rendavan.duskveil.mixin;

import com.mojang.datafixers.util.Either;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.player.Player;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.library.common.NoraComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {

    @Inject(method = "startSleepInBed", at = @At("HEAD"), cancellable = true)
    private void duskveil$startSleepInBed(CallbackInfoReturnable<Either<Player.BedSleepingProblem, Unit>> cir) {
        Player player = (Player) (Object) this;
        if (!(player.m_9236_() instanceof TideLevel tide)) return;
        if (!tide.isTideNight()) return;
        if (!DuskveilConfig.SERVER.event.no_sleep.get()) return;
        // Either.left with OTHER_PROBLEM tells the caller the attempt failed, and this value
        // replaces the method's own result.
        cir.setReturnValue(Either.left(Player.BedSleepingProblem.OTHER_PROBLEM));
        cir.cancel();
        // The message text is read from config on each refusal, so a changed sleep_message applies
        // without a restart of this code.
        player.m_5661_(NoraComponent.line(DuskveilConfig.SERVER.event.sleep_message.get()).red(), true);
    }
}

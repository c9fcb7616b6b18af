/*
 * Makes ServerLevel implement TideLevel through Mixin's @Implements, so the instanceof TideLevel
 * checks in the other mixins match server levels.
 */
package net.rendavan.duskveil.mixin;

import net.minecraft.server.level.ServerLevel;
import net.rendavan.duskveil.core.TideLevel;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(ServerLevel.class)
@Implements(
        value = @Interface(iface = TideLevel.class, prefix = "duskveil$")
)
public abstract class ServerLevelMixin { }

/*
 * Ends an active tide night on the source's level by setting its trigger to NONE, then undoes the
 * weather the event imposed. It rejects the command with the stop fail message when no tide night
 * is running.
 */
package net.rendavan.duskveil.command;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.duskveil.core.TriggerType;
import net.rendavan.duskveil.event.EventDetector;
import net.rendavan.duskveil.event.WeatherType;
import net.rendavan.library.common.NoraHelper;

/**
 * Disable tide night mechanics.
 */
class Stop
{
    static int execute(CommandContext<CommandSourceStack> context)
    {
        CommandSourceStack source = context.getSource();

        TideLevel tide = (TideLevel) source.m_81372_();
        // Stopping when no tide night is active is rejected with a result of 0 and changes
        // nothing.
        if (!tide.isTideNight())
        {
            source.m_81352_(Component.m_237115_("duskveil.command.stop.fail"));
            return 0;
        }

        // The success message is sent right after the status change, before the weather handling
        // below.
        EventDetector.setStatus(TriggerType.NONE, tide);
        source.m_288197_(() -> Component.m_237115_("duskveil.command.stop.success"), true);

        // clear the weather the event forced
        WeatherType type = NoraHelper.getEnum(WeatherType.class, DuskveilConfig.SERVER.event.weather);
        // The configured weather is read back through NoraHelper.getEnum. Only RAIN and THUNDER
        // lead to a weather change; any other configured value leaves the weather as it is.
        if (type == WeatherType.RAIN || type == WeatherType.THUNDER)
        {
            // setSunny receives a value sampled from ServerLevel.f_263704_ using tide.level()'s
            // random source.
            tide.setSunny(ServerLevel.f_263704_.m_214085_(tide.level().m_213780_()));
        }

        return 1;
    }
}

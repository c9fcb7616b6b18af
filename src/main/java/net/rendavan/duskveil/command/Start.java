/*
 * Starts tide night on demand. It refuses when tide night is already active, moves every server
 * level to the configured start time when TimeChecker.start reports the current time is outside
 * the window, and then sets the trigger to COMMAND through EventDetector.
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
import net.rendavan.duskveil.event.TimeChecker;

/**
 * Enable tide night mechanics.
 */
class Start
{
    static int execute(CommandContext<CommandSourceStack> context)
    {
        CommandSourceStack source = context.getSource();

        ServerLevel level = source.m_81372_();
        TideLevel tide = (TideLevel) level;

        // Starting twice is rejected with the start fail message and a result of 0.
        if (tide.isTideNight())
        {
            source.m_81352_(Component.m_237115_("duskveil.command.start.fail"));
            return 0;
        }

        // outside the start time, move every level to the configured start time
        if (!TimeChecker.start(tide))
        {
            // The time change is applied to every level of the server, not only the source's
            // level.
            tide.server().m_129785_().forEach(lvl -> ((TideLevel) lvl).dayTime(DuskveilConfig.SERVER.event.start_time.get()));
        }

        // The status is set after the time change, so the event begins with the levels already at
        // the start time when that change was needed.
        EventDetector.setStatus(TriggerType.COMMAND, tide);
        source.m_288197_(() -> Component.m_237115_("duskveil.command.start.success"), true);

        return 1;
    }
}

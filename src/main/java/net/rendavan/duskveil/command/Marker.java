/*
 * Marks tide night as triggered by command on the source's level through EventDetector, then
 * broadcasts success.
 */
package net.rendavan.duskveil.command;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.duskveil.core.TriggerType;
import net.rendavan.duskveil.event.EventDetector;

/**
 * Mark tide night on.
 */
class Marker
{
    static int execute(CommandContext<CommandSourceStack> context)
    {
        CommandSourceStack source = context.getSource();

        TideLevel tide = (TideLevel) source.m_81372_();
        // Unlike Start, this sets the status without checking whether tide night is already active
        // and without changing the time of day.
        EventDetector.setStatus(TriggerType.COMMAND, tide);

        source.m_288197_(() -> Component.m_237115_("duskveil.command.marker.success"), true);

        return 1;
    }
}

/*
 * Removes the mobs the event spawned in the command source's level via EventProcessor.clearMob,
 * then reports success to the source and broadcasts it.
 */
package net.rendavan.duskveil.command;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.rendavan.duskveil.event.EventProcessor;

/**
 * Clear the mobs spawned by the event.
 */
class Clear
{
    static int execute(CommandContext<CommandSourceStack> context)
    {
        CommandSourceStack source = context.getSource();

        EventProcessor.clearMob(source.m_81372_());
        source.m_288197_(() -> Component.m_237115_("duskveil.command.clear.success"), true);

        // Always reports 1; clearMob's outcome is not inspected.
        return 1;
    }
}

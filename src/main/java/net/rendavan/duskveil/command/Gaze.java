/*
 * Runs the gaze mechanic on one named player and reports the result to the command source. It
 * refuses outside tide night unless the server config allows use at any time. It also refuses
 * players for whom NoraPlayer.isCheat is true, and it turns an unresolvable target argument into
 * an error message instead of a thrown exception.
 */
package net.rendavan.duskveil.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.duskveil.entity.gaze.GazeMechanic;
import net.rendavan.library.common.NoraPlayer;

/**
 * Apply the gaze mechanic to a target player.
 */
class Gaze
{
    static int execute(CommandContext<CommandSourceStack> context)
    {
        CommandSourceStack source = context.getSource();

        TideLevel tide = (TideLevel) source.m_81372_();
        // The tide night check is skipped entirely when always_cmd is true.
        if (!DuskveilConfig.SERVER.gaze.always_cmd.get() && !tide.isTideNight())
        {
            source.m_81352_(Component.m_237115_("duskveil.command.gaze.fail.no_during"));
            return 0;
        }
        try
        {
            // A selector that does not resolve to exactly one player throws
            // CommandSyntaxException, which is handled by the catch below.
            ServerPlayer player = EntityArgument.m_91474_(context, "target");
            // Players for whom NoraPlayer.isCheat is true get the gamemode failure message, with
            // their name inserted.
            if (NoraPlayer.isCheat(player))
            {
                source.m_81352_(Component.m_237110_("duskveil.command.gaze.fail.gamemode", player.m_7755_()));
                return 0;
            }

            // The mechanic runs in the command source's level, not necessarily the level the
            // target player is in.
            GazeMechanic.execute(source.m_81372_(), player);
            source.m_288197_(() -> Component.m_237110_("duskveil.command.gaze.success", player.m_7755_()), true);
            return 1;
        }
        catch (CommandSyntaxException exception)
        {
            source.m_81352_(Component.m_237115_("duskveil.command.fail.player_exception"));
            return 0;
        }
    }
}

/*
 * Brigadier handlers that read, overwrite, add to or subtract from the tide night event count
 * stored on the source's level. Every writing path funnels through execute, which stores the
 * value, calls syncData and reports success. The level is cast to TideLevel, so these handlers
 * rely on the level implementing that interface.
 */
package net.rendavan.duskveil.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.rendavan.duskveil.core.TideLevel;
import net.rendavan.library.common.NoraComponent;

/**
 * Perform basic operations on the custom event count value of tide night.
 */
class Count
{
    static final String VALUE = "value";

    static int query(CommandContext<CommandSourceStack> context)
    {
        CommandSourceStack source = context.getSource();
        // query returns 0 without output when m_81373_ yields null.
        if (source.m_81373_() == null)
        {
            return 0;
        }

        TideLevel tide = (TideLevel) source.m_81372_();
        source.m_243053_(NoraComponent.of(String.valueOf(tide.getEventCount())));

        return 1;
    }

    static int set(CommandContext<CommandSourceStack> context)
    {
        CommandSourceStack source = context.getSource();
        return execute(source, value(context), (TideLevel) source.m_81372_());
    }

    static int add(CommandContext<CommandSourceStack> context)
    {
        CommandSourceStack source = context.getSource();

        int value = value(context);
        TideLevel tide = (TideLevel) source.m_81372_();
        // The argument is at least 1, so with a count of 4, "add 3" stores 7.
        return execute(source, tide.getEventCount() + value, tide);
    }

    static int decrease(CommandContext<CommandSourceStack> context)
    {
        CommandSourceStack source = context.getSource();

        int value = value(context);
        TideLevel tide = (TideLevel) source.m_81372_();
        int result = tide.getEventCount() - value;
        // A decrease is refused rather than clamped: with a count of 2, "decrease 5" gives -3,
        // sends the fail message and leaves the stored count at 2.
        if (result < 0)
        {
            source.m_81352_(Component.m_237115_("duskveil.command.count.fail"));
            return 0;
        }
        return execute(source, result, tide);
    }

    private static int execute(CommandSourceStack source, int value, TideLevel tide)
    {
        tide.setEventCount(value);
        // syncData runs after every write, so the value set just above is what gets synced.
        tide.syncData();
        source.m_288197_(() -> Component.m_237110_("duskveil.command.count.success", value), true);

        return 1;
    }

    private static int value(CommandContext<CommandSourceStack> context)
    {
        // The lower bounds for this argument (0 for set, 1 for add and decrease) are enforced by
        // the IntegerArgumentType declared in DuskveilCommand, not here.
        return IntegerArgumentType.getInteger(context, VALUE);
    }
}

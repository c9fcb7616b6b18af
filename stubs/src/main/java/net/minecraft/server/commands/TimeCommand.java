// Stand-in for Minecraft's TimeCommand: /time set|add|query on every level of the server.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class TimeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("time").requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("set")
                        .then(set("day", 1000)).then(set("noon", 6000)).then(set("night", 13000)).then(set("midnight", 18000))
                        .then(Commands.m_82129_("time", IntegerArgumentType.integer(0))
                                .executes(c -> m_139077_(c.getSource(), IntegerArgumentType.getInteger(c, "time")))))
                .then(Commands.m_82127_("add").then(Commands.m_82129_("time", IntegerArgumentType.integer(0))
                        .executes(c -> m_139082_(c.getSource(), IntegerArgumentType.getInteger(c, "time")))))
                .then(Commands.m_82127_("query").then(Commands.m_82127_("daytime")
                        .executes(c -> report(c.getSource(), "The time is ", dayTime(c.getSource()), false)))));
    }

    private static LiteralArgumentBuilder<CommandSourceStack> set(String name, int time) {
        return Commands.m_82127_(name).executes(c -> m_139077_(c.getSource(), time));
    }

    private static int dayTime(CommandSourceStack source) { return (int) (source.m_81372_().m_46468_() % 24000L); }

    private static int report(CommandSourceStack source, String text, int value, boolean log) {
        source.m_288197_(() -> Component.m_237113_(text + value), log);
        return dayTime(source);
    }

    public static int m_139077_(CommandSourceStack source, int time) {
        for (ServerLevel level : source.m_81377_().m_129785_()) {
            level.m_8615_(time);
        }
        return report(source, "Set the time to ", time, true);
    }

    public static int m_139082_(CommandSourceStack source, int amount) {
        for (ServerLevel level : source.m_81377_().m_129785_()) {
            level.m_8615_(level.m_46468_() + amount);
        }
        return report(source, "Set the time to ", dayTime(source), true);
    }
}

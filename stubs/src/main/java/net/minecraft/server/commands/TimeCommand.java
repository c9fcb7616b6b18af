// Stand-in for Minecraft's TimeCommand.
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
        // Amounts are plain tick counts and there is no query branch, whereas the game's time
        // argument also takes d, s and t units.
        dispatcher.register(Commands.m_82127_("time").requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("set").then(set("day", 1000)).then(set("noon", 6000))
                        .then(set("night", 13000)).then(set("midnight", 18000))
                        .then(Commands.m_82129_("time", IntegerArgumentType.integer(0))
                                .executes(c -> m_139077_(c.getSource(), IntegerArgumentType.getInteger(c, "time")))))
                .then(Commands.m_82127_("add").then(Commands.m_82129_("time", IntegerArgumentType.integer(0))
                        .executes(c -> m_139082_(c.getSource(), IntegerArgumentType.getInteger(c, "time"))))));
    }

    private static LiteralArgumentBuilder<CommandSourceStack> set(String name, int time) {
        return Commands.m_82127_(name).executes(c -> m_139077_(c.getSource(), time));
    }

    public static int m_139077_(CommandSourceStack source, int time) { return setTime(source, time, false); }

    public static int m_139082_(CommandSourceStack source, int amount) { return setTime(source, amount, true); }

    // on every level; reports and returns the time of day
    private static int setTime(CommandSourceStack source, int time, boolean add) {
        for (ServerLevel level : source.m_81377_().m_129785_()) {
            level.m_8615_(add ? level.m_46468_() + time : time);
        }
        int dayTime = (int) (source.m_81372_().m_46468_() % 24000L);
        source.m_288197_(() -> Component.m_237113_("Set the time to " + (add ? dayTime : time)), true);
        return dayTime;
    }
}

// Stand-in for Minecraft's Commands: the server dispatcher with vanilla /time and /weather; runs command lines.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.TimeCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        TimeCommand.register(dispatcher);
        dispatcher.register(m_82127_("weather").requires(source -> source.m_6761_(2))
                .then(m_82127_("clear").executes(c -> weather(c.getSource(), "clear", false, false)))
                .then(m_82127_("rain").executes(c -> weather(c.getSource(), "rain", true, false)))
                .then(m_82127_("thunder").executes(c -> weather(c.getSource(), "rain & thunder", true, true))));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    public int m_230957_(CommandSourceStack source, String command) {
        command = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getRawMessage().getString()));
            if (e.getInput() != null && e.getCursor() >= 0) {
                int cursor = Math.min(e.getInput().length(), e.getCursor());
                source.m_81352_(Component.m_237113_((cursor > 10 ? "..." : "")
                        + e.getInput().substring(Math.max(0, cursor - 10)) + "<--[HERE]"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }

    private static int weather(CommandSourceStack source, String name, boolean rain, boolean thunder) {
        ServerLevel level = source.m_81372_();
        RandomSource random = level.m_213780_();
        int time = rain ? (thunder ? 3600 : 12000) + random.m_188503_(12000) : ServerLevel.f_263704_.m_214085_(random);
        level.m_8606_(rain ? 0 : time, rain ? time : 0, rain, thunder);
        source.m_288197_(() -> Component.m_237113_("Set the weather to " + name), true);
        return time;
    }
}

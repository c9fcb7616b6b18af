// Stand-in for Minecraft's EntityArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Comparator;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

// a player name, @s or @p
public class EntityArgument implements ArgumentType<String> {
    private static final SimpleCommandExceptionType NO_PLAYERS_FOUND =
            new SimpleCommandExceptionType(new LiteralMessage("No player was found"));

    public static EntityArgument m_91466_() { return new EntityArgument(); }

    @Override
    public String parse(StringReader reader) {
        int start = reader.getCursor();
        // Any word after @ passes here, whereas the game rejects unknown selector types and reads
        // bracketed options.
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
        }
        reader.readUnquotedString();
        return reader.getString().substring(start, reader.getCursor());
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        Vec3 pos = source.m_81371_();
        ServerPlayer found = switch (selector) {
            case "@s" -> source.m_81373_() instanceof ServerPlayer player ? player : null;
            case "@p" -> source.m_81377_().m_6846_().m_11314_().stream().min(Comparator.comparingDouble(p -> Math.hypot(
                    Math.hypot(p.m_20185_() - pos.f_82479_, p.m_20186_() - pos.f_82480_), p.m_20189_() - pos.f_82481_)))
                    .orElse(null);
            default -> source.m_81377_().m_6846_().m_11255_(selector);
        };
        if (found == null) {
            throw NO_PLAYERS_FOUND.create();
        }
        return found;
    }
}

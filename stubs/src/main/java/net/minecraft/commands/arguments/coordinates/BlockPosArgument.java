// Stand-in for Minecraft's BlockPosArgument: `x y z` block coordinates, `~` relative to the source position.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coords> {
    public static BlockPosArgument m_118239_() { return new BlockPosArgument(); }

    @Override
    public Coords parse(StringReader reader) throws CommandSyntaxException { return Coords.read(reader, 3); }

    public static BlockPos m_264582_(CommandContext<CommandSourceStack> context, String name) {
        Coords c = context.getArgument(name, Coords.class);
        Vec3 pos = context.getSource().m_81371_();
        return new BlockPos(c.at(0, pos.f_82479_), c.at(1, pos.f_82480_), c.at(2, pos.f_82481_));
    }

    // the parsed coordinates, resolved against the source position when read
    record Coords(double[] value, boolean[] relative) {
        private static final DynamicCommandExceptionType INCOMPLETE =
                new DynamicCommandExceptionType(n -> new LiteralMessage("Incomplete (expected " + n + " coordinates)"));

        static Coords read(StringReader reader, int count) throws CommandSyntaxException {
            Coords coords = new Coords(new double[count], new boolean[count]);
            int start = reader.getCursor();
            for (int i = 0; i < count; i++) {
                if (i > 0 && (!reader.canRead(2) || reader.peek() != ' ')) {
                    reader.setCursor(start);
                    throw INCOMPLETE.createWithContext(reader, count);
                } else if (i > 0) {
                    reader.skip();
                }
                coords.relative[i] = reader.canRead() && reader.peek() == '~';
                if (coords.relative[i]) {
                    reader.skip();
                    coords.value[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0;
                } else {
                    coords.value[i] = reader.readInt();
                }
            }
            return coords;
        }

        int at(int i, double base) { return (int) Math.floor(relative[i] ? base + value[i] : value[i]); }
    }
}

// Stand-in for Minecraft's BlockPosArgument.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

// `x y z`, `~` relative to the source position
public class BlockPosArgument implements ArgumentType<int[]> {
    private final int count;

    BlockPosArgument(int count) {
        this.count = count;
    }

    public static BlockPosArgument m_118239_() { return new BlockPosArgument(3); }

    // each coordinate as a pair: 1 when relative to the source position, then the value
    @Override
    public int[] parse(StringReader reader) throws CommandSyntaxException {
        int[] coords = new int[count * 2];
        int start = reader.getCursor();
        for (int i = 0; i < coords.length; i += 2) {
            if (i > 0) {
                if (!reader.canRead(2) || reader.peek() != ' ') {
                    reader.setCursor(start);
                    throw new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected " + count
                            + " coordinates)")).createWithContext(reader);
                }
                reader.skip();
            }
            // Only ~ is read here, while the game also takes ^ local coordinates and fractions
            // after ~.
            if (reader.canRead() && reader.peek() == '~') {
                reader.skip();
                coords[i] = 1;
            }
            if (coords[i] == 0 || reader.canRead() && reader.peek() != ' ') {
                coords[i + 1] = reader.readInt();
            }
        }
        return coords;
    }

    static int at(int[] coords, int i, double base) {
        return (int) Math.floor(coords[i * 2] * base + coords[i * 2 + 1]);
    }

    public static BlockPos m_264582_(CommandContext<CommandSourceStack> context, String name) {
        int[] c = context.getArgument(name, int[].class);
        Vec3 pos = context.getSource().m_81371_();
        return new BlockPos(at(c, 0, pos.f_82479_), at(c, 1, pos.f_82480_), at(c, 2, pos.f_82481_));
    }
}

// Stand-in for Minecraft's ColumnPosArgument: `x z` column coordinates, `~` relative to the source position.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ColumnPos;
import net.minecraft.world.phys.Vec3;

public class ColumnPosArgument implements ArgumentType<BlockPosArgument.Coords> {
    public static ColumnPosArgument m_118989_() {
        return new ColumnPosArgument();
    }

    @Override
    public BlockPosArgument.Coords parse(StringReader reader) throws CommandSyntaxException {
        return BlockPosArgument.Coords.read(reader, 2);
    }

    public static ColumnPos m_118992_(CommandContext<CommandSourceStack> context, String name) {
        BlockPosArgument.Coords coords = context.getArgument(name, BlockPosArgument.Coords.class);
        Vec3 pos = context.getSource().m_81371_();
        return new ColumnPos(coords.at(0, pos.f_82479_), coords.at(1, pos.f_82481_));
    }
}

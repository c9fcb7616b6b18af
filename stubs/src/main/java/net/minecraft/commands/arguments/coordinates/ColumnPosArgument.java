// Stand-in for Minecraft's ColumnPosArgument.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ColumnPos;
import net.minecraft.world.phys.Vec3;

// `x z`, `~` relative to the source position
public class ColumnPosArgument extends BlockPosArgument {
    /**
     * In Minecraft, ColumnPosArgument is its own argument type and does not subclass
     * BlockPosArgument.
     */
    private ColumnPosArgument() {
        super(2);
    }

    public static ColumnPosArgument m_118989_() { return new ColumnPosArgument(); }

    public static ColumnPos m_118992_(CommandContext<CommandSourceStack> context, String name) {
        int[] c = context.getArgument(name, int[].class);
        Vec3 pos = context.getSource().m_81371_();
        return new ColumnPos(at(c, 0, pos.f_82479_), at(c, 1, pos.f_82481_));
    }
}

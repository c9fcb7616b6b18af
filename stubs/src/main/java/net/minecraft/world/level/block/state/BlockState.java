// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * The stub has no lookup, so it does not see the level or position. m_60795_ treats only the one
 * block f_50016_ as air, while Minecraft also counts cave air and void air.
 */
public record BlockState(Block m_60734_, float hardness, boolean solid) {
    public float m_60800_(BlockGetter level, BlockPos pos) {
        return hardness;
    }

    public boolean m_60795_() {
        // Only this one block counts as air here, unlike Minecraft, where cave air and void air
        // are air too.
        return m_60734_ == Blocks.f_50016_;
    }
}

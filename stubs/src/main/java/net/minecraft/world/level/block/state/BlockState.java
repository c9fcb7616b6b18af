// Stand-in for Minecraft's BlockState (with BlockStateBase's members): a block's hardness and solidity.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;
    private final float hardness;
    private final boolean solid;

    public BlockState(Block block, float hardness, boolean solid) {
        this.block = block;
        this.hardness = hardness;
        this.solid = solid;
    }

    public Block m_60734_() { return block; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return hardness; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean solid() { return solid; }
}

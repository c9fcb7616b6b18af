// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState state;

    public Block(float hardness, boolean solid) {
        state = new BlockState(this, hardness, solid);
    }

    public BlockState m_49966_() { return state; }
}

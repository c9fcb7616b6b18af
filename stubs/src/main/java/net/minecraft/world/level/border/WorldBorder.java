// Stand-in for Minecraft's WorldBorder.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    /**
     * A fixed square around the origin, unlike the game's border, which can be moved and resized.
     */
    public boolean m_187562_(double x, double z, double margin) { return Math.max(Math.abs(x), Math.abs(z)) < 3.0E7 + margin; }
    public boolean m_61937_(BlockPos pos) { return m_187562_(pos.m_123341_(), pos.m_123343_(), 0); }
}

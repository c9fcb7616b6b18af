// Stand-in for Minecraft's WorldBorder: fixed at centre 0,0 with size 60,000,000.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private static final double HALF = 3.0E7;

    public boolean m_187562_(double x, double z, double margin) {
        return x >= -HALF - margin && x < HALF + margin && z >= -HALF - margin && z < HALF + margin;
    }

    public boolean m_61937_(BlockPos pos) {
        return m_187562_(pos.m_123341_(), pos.m_123343_(), 0);
    }
}

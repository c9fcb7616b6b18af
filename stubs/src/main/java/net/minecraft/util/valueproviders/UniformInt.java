// Stand-in for Minecraft's UniformInt.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public record UniformInt(int min, int max) {
    public int m_214085_(RandomSource random) { return min + random.m_188503_(max - min + 1); }
}

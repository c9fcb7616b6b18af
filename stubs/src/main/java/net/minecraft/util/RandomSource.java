// Stand-in for Minecraft's RandomSource: java.util.Random behind Minecraft's names.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);

    double m_188500_();

    float m_188501_();

    static RandomSource m_216327_() {
        Random r = new Random();
        return new RandomSource() {
            public int m_188503_(int bound) { return r.nextInt(bound); }
            public double m_188500_() { return r.nextDouble(); }
            public float m_188501_() { return r.nextFloat(); }
        };
    }
}

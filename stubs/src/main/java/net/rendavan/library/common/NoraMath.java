// Replacement for the maker's library: NoraMath.
package net.rendavan.library.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.server.level.ColumnPos;

public final class NoraMath {
    public static int round(double value) {
        return (int) Math.round(value);
    }

    public static double retain(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    // A random column at a distance in [min, max] of (x, z).
    public static ColumnPos nextPlane(int x, int z, int min, int max) {
        double angle = ThreadLocalRandom.current().nextDouble(2 * Math.PI);
        double distance = nextInt(min, max + 1);
        return new ColumnPos(x + round(Math.cos(angle) * distance), z + round(Math.sin(angle) * distance));
    }

    // A random int in [min, max), or min when max <= min.
    public static int nextInt(int min, int max) {
        return max <= min ? min : ThreadLocalRandom.current().nextInt(min, max);
    }
}

// Stand-in for Minecraft's Heightmap: only its Types (the first air above the top block).
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE
    }
}

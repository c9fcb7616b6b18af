// Stand-in for Minecraft's DifficultyInstance: only the base difficulty.
package net.minecraft.world;

public record DifficultyInstance(Difficulty difficulty) {
}

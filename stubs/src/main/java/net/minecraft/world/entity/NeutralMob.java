// Stand-in for Minecraft's NeutralMob: marks mobs that attack only when angered.
package net.minecraft.world.entity;

public interface NeutralMob {
}

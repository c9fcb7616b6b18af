// Stand-in for Minecraft's MobSpawnType: the reasons callers name.
package net.minecraft.world.entity;

public enum MobSpawnType {
    SPAWNER, COMMAND
}

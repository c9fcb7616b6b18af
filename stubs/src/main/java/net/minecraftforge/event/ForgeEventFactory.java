// Stand-in for Forge's ForgeEventFactory.
package net.minecraftforge.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;

public class ForgeEventFactory {
    public static SpawnGroupData onFinalizeSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag spawnTag) {
        // Calls the mob directly, skipping the finalize-spawn event that Forge posts first and
        // that its listeners can cancel.
        return mob.m_6518_(level, difficulty, spawnType, spawnData, spawnTag);
    }
}

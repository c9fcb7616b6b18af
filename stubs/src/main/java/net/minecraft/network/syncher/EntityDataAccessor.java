// Stand-in for Minecraft's EntityDataAccessor: an identity key into SynchedEntityData.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}

// Stand-in for Forge's ForgeRegistries: the registries the mod reads, filled by the host and by DeferredRegister.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Simple<>();
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new Simple<>();
    public static final IForgeRegistry<ArgumentTypeInfo<?, ?>> COMMAND_ARGUMENT_TYPES = new Simple<>();

    private static class Simple<V> implements IForgeRegistry<V> {
        private final Map<String, V> values = new HashMap<>();

        @Override
        public V getValue(ResourceLocation key) {
            return values.get(key.toString());
        }

        @Override
        public void register(ResourceLocation key, V value) {
            values.put(key.toString(), value);
        }
    }
}

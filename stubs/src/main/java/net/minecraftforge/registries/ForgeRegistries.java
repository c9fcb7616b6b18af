// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Registry<>();
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new Registry<>();
    public static final IForgeRegistry<ArgumentTypeInfo<?, ?>> COMMAND_ARGUMENT_TYPES = new Registry<>();

    private static class Registry<V> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> values = new HashMap<>();

        @Override
        public V getValue(ResourceLocation key) {
            // An unknown key gives null here, unlike Forge's registries that have a default value
            // and return that instead.
            return values.get(key);
        }

        @Override
        public void register(ResourceLocation key, V value) {
            values.put(key, value);
        }
    }
}

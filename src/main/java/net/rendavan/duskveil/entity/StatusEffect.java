/*
 * Gives each newly spawned mob marked with SpawnExecutor.SPAWN every effect of the buff list, with
 * Integer.MAX_VALUE as the duration; a bad entry is logged and skipped while the rest still apply.
 */
package net.rendavan.duskveil.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.rendavan.duskveil.Duskveil;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.spawner.SpawnExecutor;
import net.rendavan.library.common.NoraLogger;

/**
 * Apply the "Status Effect List" to the mobs spawned by this mod.
 */
public class StatusEffect {

    private static final NoraLogger LOGGER = Duskveil.logger();

    @SubscribeEvent
    public static void join(EntityJoinLevelEvent event) {
        if (event.loadedFromDisk() || !(event.getEntity() instanceof LivingEntity living)) return;
        if (!living.m_19880_().contains(SpawnExecutor.SPAWN)) return;

        for (String entry : DuskveilConfig.SERVER.entity.buff_list.get()) {
            // Entries read id|level: minecraft:speed|2 gives amplifier 1, and a bare id gives
            // level 1, which is amplifier 0.
            String[] value = entry.split("\\|");
            ResourceLocation id = ResourceLocation.m_135820_(value[0].trim());
            MobEffect effect = id == null ? null : ForgeRegistries.MOB_EFFECTS.getValue(id);
            try {
                int level = value.length > 1 ? Integer.parseInt(value[1].trim()) : 1;
                // An unknown or unparsable id, or a level of 0 or below, is logged as invalid.
                if (effect != null && level > 0) living.m_7292_(new MobEffectInstance(effect, Integer.MAX_VALUE, level - 1));
                else LOGGER.error("Invalid status effect: {}", entry);
            } catch (NumberFormatException exception) {
                // A level that is not a whole number, such as speed|x, is logged here instead.
                LOGGER.error("Invalid status effect level: {}", entry);
            }
        }
    }
}

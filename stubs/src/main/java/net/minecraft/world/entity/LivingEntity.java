// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public int f_20919_;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_;
    private float health;
    private float absorption;
    private BlockPos sleeping;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(m_6095_().base(a)));
    }

    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }
    public void m_21153_(float health) { this.health = Mth.m_14036_(health, 0, m_21233_()); }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public void m_7911_(float amount) { absorption = amount; }
    public float m_6103_() { return absorption; }
    public boolean m_6162_() { return false; }
    /**
     * The slot is ignored: every slot shares one stack, unlike Minecraft, which keeps one per
     * slot.
     */
    public ItemStack m_6844_(EquipmentSlot slot) { return mainHand; }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { mainHand = stack; }
    public void m_5802_(BlockPos pos) { sleeping = pos; }
    public boolean m_5803_() { return sleeping != null; }
    public void m_5796_() { sleeping = null; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /**
     * This always replaces an effect of the same kind and returns true; Minecraft may refuse the
     * effect or merge it.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(e -> !e.tick());
        if (health <= 0 && ++f_20919_ >= 20) {
            m_146870_();
        }
    }
}

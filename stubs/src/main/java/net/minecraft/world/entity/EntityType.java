// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = new EntityType<>(Zombie::new, 0.6F, 1.95F,
            Map.of(Attributes.f_22279_, 0.23, Attributes.f_22281_, 3.0, Attributes.f_22284_, 2.0));
    public static final EntityType<Creeper> f_20558_ = new EntityType<>(Creeper::new, 0.6F, 1.7F, Map.of(Attributes.f_22279_, 0.25));
    public static final EntityType<Wolf> f_20499_ = new EntityType<>(Wolf::new, 0.6F, 0.85F,
            Map.of(Attributes.f_22279_, 0.3, Attributes.f_22276_, 8.0));
    public static final EntityType<Player> f_20532_ = new EntityType<>(null, 0.6F, 1.8F, Map.of());
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final float width;
    private final float height;
    private final Map<Attribute, Double> attributes;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height, Map<Attribute, Double> attributes) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.attributes = attributes;
    }

    /**
     * A type built with a null factory, like the player one here, throws NullPointerException;
     * Minecraft's player type gives null instead.
     */
    public T m_20615_(Level level) { return factory.apply(this, level); }
    public float m_20678_() { return width; }
    public float m_20679_() { return height; }
    public double base(Attribute attribute) { return attributes.getOrDefault(attribute, attribute.m_22082_()); }
}

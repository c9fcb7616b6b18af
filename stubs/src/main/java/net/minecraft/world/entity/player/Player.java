// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public Component m_7755_() { return Component.m_237113_(name); }
    /**
     * Empty here, so the message goes nowhere; Minecraft's player shows it.
     */
    public void m_5661_(Component message, boolean actionBar) { }
    public boolean m_7500_() { return false; }
    public boolean m_5833_() { return false; }

    public enum BedSleepingProblem { OTHER_PROBLEM }
}

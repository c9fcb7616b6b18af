// Stand-in for Minecraft's Player: a named living entity with an offline-mode UUID.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Component m_7755_() { return Component.m_237113_(name); }

    public void m_5661_(Component message, boolean actionBar) {
    }

    public boolean m_7500_() { return false; }
    public boolean m_5833_() { return false; }

    public enum BedSleepingProblem {
        NOT_POSSIBLE_NOW, OTHER_PROBLEM
    }
}

// Stand-in for Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    private final Mob mob;
    private Entity goal;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_5624_(Entity entity, double speed) {
        goal = entity;
        this.speed = speed;
        return true;
    }

    public boolean m_26571_() { return goal == null; }

    public void m_7638_() {
        if (goal == null) {
            return;
        }
        double dx = goal.m_20185_() - mob.m_20185_(), dz = goal.m_20189_() - mob.m_20189_(), d = Math.sqrt(dx * dx + dz * dz);
        if (goal.m_213877_() || d < 1) {
            goal = null;
            return;
        }
        double s = Math.min(d, mob.m_21051_(Attributes.f_22279_).m_22135_() * speed) / d;
        // The mob moves in a straight line with no pathfinding and skips a blocked step, whereas
        // Minecraft follows a computed path.
        if (mob.m_9236_().m_45772_(mob.m_20191_().m_82386_(dx * s, 0, dz * s))) {
            mob.m_6034_(mob.m_20185_() + dx * s, mob.m_20186_(), mob.m_20189_() + dz * s);
        }
    }
}

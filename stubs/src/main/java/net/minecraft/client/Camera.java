// Stand-in for Minecraft's Camera: at the eyes of the local player.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    /**
     * Always 1.62 above the player's feet; Minecraft's camera also follows third person.
     */
    public Vec3 m_90583_() {
        Vec3 pos = Minecraft.m_91087_().f_91074_.m_20182_();
        return new Vec3(pos.f_82479_, pos.f_82480_ + 1.62, pos.f_82481_);
    }
}

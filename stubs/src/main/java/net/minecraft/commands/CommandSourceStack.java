// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Entity entity,
        int permission) {
    public ServerLevel m_81372_() { return level; }

    public Entity m_81373_() { return entity; }

    public MinecraftServer m_81377_() { return server; }

    public Vec3 m_81371_() { return position; }

    public boolean m_6761_(int level) { return permission >= level; }

    public void m_81352_(Component message) {
        m_243053_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED));
    }

    /**
     * allowLogging is ignored here, whereas when it is true the game also tells other operators
     * and logs the message.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { m_243053_(message.get()); }

    // to the player, else to the console
    public void m_243053_(Component message) {
        if (entity instanceof ServerPlayer player) {
            player.m_213846_(message);
        } else {
            System.out.println("[console] " + message.getString());
        }
    }
}

// Stand-in for Minecraft's ClientLevel: mirrors the time and entities of the integrated server's level.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(server.m_46472_(), true);
        this.server = server;
    }

    @Override
    public long m_46468_() {
        return server.m_46468_();
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        // This returns the server's own entity objects, where Minecraft's ClientLevel holds
        // separate client copies.
        return server.m_6249_(except, box, predicate);
    }
}

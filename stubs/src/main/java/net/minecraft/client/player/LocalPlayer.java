// Stand-in for Minecraft's LocalPlayer: the client's copy of the host's player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, ServerPlayer player) {
        super(level, player.m_7755_().getString());
        m_146884_(player.m_20182_());
    }
}

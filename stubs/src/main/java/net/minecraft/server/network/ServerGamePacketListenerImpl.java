// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    private Component subtitle;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void m_9829_(Packet<?> packet) {
        // Title and subtitle packets are printed rather than sent, and other packets are dropped;
        // a subtitle waits for the next title.
        if (packet instanceof ClientboundSetTitleTextPacket p) {
            print("title", p.text());
            if (subtitle != null) print("subtitle", subtitle);
            subtitle = null;
        } else if (packet instanceof ClientboundSetSubtitleTextPacket p) {
            subtitle = p.text();
        }
    }

    public void print(String kind, Component text) {
        System.out.println("[" + kind + " " + player.m_7755_().getString() + "] " + text.getString());
    }
}

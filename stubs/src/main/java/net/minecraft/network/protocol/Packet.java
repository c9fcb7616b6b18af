// Stand-in for Minecraft's Packet: a marker for what the server sends a player.
package net.minecraft.network.protocol;

public interface Packet<T> {
}

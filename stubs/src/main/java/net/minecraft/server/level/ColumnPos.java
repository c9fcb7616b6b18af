// Stand-in for Minecraft's ColumnPos.
package net.minecraft.server.level;

public record ColumnPos(int f_140723_, int f_140724_) {
}

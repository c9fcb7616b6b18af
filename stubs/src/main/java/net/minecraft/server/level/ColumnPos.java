// Stand-in for Minecraft's ColumnPos: an x, z column.
package net.minecraft.server.level;

public record ColumnPos(int f_140723_, int f_140724_) {
}

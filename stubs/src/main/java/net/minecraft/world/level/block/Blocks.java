// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(0, false);
    public static final Block f_50069_ = new Block(1.5F, true);
    public static final Block f_50493_ = new Block(0.5F, true);
    public static final Block f_50440_ = new Block(0.6F, true);
    public static final Block f_50080_ = new Block(50, true);
    public static final Block f_50752_ = new Block(-1, true);
    public static final Block f_50142_ = new Block(-1, false);
    public static final Block f_50257_ = new Block(-1, false);
    public static final Block f_50081_ = new Block(0, false);
}

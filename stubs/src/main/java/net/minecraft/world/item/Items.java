// Stand-in for Minecraft's Items: air and the iron sword.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(false);
    public static final Item f_42383_ = new Item(true);
}

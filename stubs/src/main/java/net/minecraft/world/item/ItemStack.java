// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack();
    /**
     * One flag stands in for the enchantments the game keeps on a stack, and enchant() only sets
     * it.
     */
    private boolean enchanted;

    public boolean m_41792_() { return this != f_41583_ && !enchanted; }
    public boolean m_41793_() { return enchanted; }
    public void enchant() { enchanted = true; }
}

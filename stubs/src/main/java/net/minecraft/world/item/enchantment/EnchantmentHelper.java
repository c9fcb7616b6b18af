// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean treasure) {
        // Ignores random and treasure, unlike the game, which rolls the enchantments with them.
        if (level > 0 && stack.m_41792_()) {
            stack.enchant();
        }
        return stack;
    }
}

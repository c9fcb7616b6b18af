// Stand-in for Minecraft's EnchantmentHelper: enchantItem adds sharpness, and unbreaking half the time, by level.
package net.minecraft.world.item.enchantment;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean treasure) {
        if (level > 0 && stack.m_41792_()) {
            stack.enchant("minecraft:sharpness", Mth.m_14045_(level / 6 + 1, 1, 5));
            if (random.m_188503_(2) == 0) {
                stack.enchant("minecraft:unbreaking", Mth.m_14045_(level / 10 + 1, 1, 3));
            }
        }
        return stack;
    }
}

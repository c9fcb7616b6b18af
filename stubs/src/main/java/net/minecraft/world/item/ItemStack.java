// Stand-in for Minecraft's ItemStack: an item and its enchantments (id to level).
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_);
    private final Item item;
    private final Map<String, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41792_() { return item.enchantable && !m_41793_(); }
    public boolean m_41793_() { return !enchantments.isEmpty(); }
    public void enchant(String id, int level) { enchantments.put(id, level); }
}

// Stand-in for Minecraft's Item: an item type that may be enchantable.
package net.minecraft.world.item;

public class Item {
    final boolean enchantable;

    public Item(boolean enchantable) {
        this.enchantable = enchantable;
    }
}

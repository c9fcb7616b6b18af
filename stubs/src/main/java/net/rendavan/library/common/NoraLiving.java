// Replacement for the maker's library net.rendavan.library: a living entity's view, joined to LivingEntity by NoraLivingMixin.
package net.rendavan.library.common;

import net.minecraft.world.entity.LivingEntity;

public interface NoraLiving {
    LivingEntity toLiving();

    boolean containsTag(String tag);
}

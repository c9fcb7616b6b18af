// Replacement for the maker's library: NoraLiving.
package net.rendavan.library.common;

import net.minecraft.world.entity.LivingEntity;

public interface NoraLiving {
    LivingEntity toLiving();

    boolean containsTag(String tag);
}

// Replacement for the maker's library net.rendavan.library: a level's day and side, joined to Level by NoraWorldMixin.
package net.rendavan.library.common;

import net.minecraft.world.level.Level;

public interface NoraWorld {
    int day();

    // Time of day, 0 to 23999.
    int dayTime();

    boolean isClientSide();

    Level level();
}

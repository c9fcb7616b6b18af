// Replacement for the maker's library: NoraWorld.
package net.rendavan.library.common;

import net.minecraft.world.level.Level;

public interface NoraWorld {
    int day();

    // Time of day, 0 to 23999.
    int dayTime();

    boolean isClientSide();

    Level level();
}

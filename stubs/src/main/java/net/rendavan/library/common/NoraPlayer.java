// Replacement for the maker's library: NoraPlayer.
package net.rendavan.library.common;

import net.minecraft.world.entity.player.Player;

public final class NoraPlayer {
    // Creative and spectator players are cheating.
    public static boolean isCheat(Player player) {
        return player.m_7500_() || player.m_5833_();
    }

    public static boolean noCheat(Player player) {
        return !isCheat(player);
    }
}

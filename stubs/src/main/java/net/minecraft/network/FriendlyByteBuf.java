// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class FriendlyByteBuf {
    private final Deque<Boolean> data = new ArrayDeque<>();

    public FriendlyByteBuf writeBoolean(boolean v) {
        data.add(v);
        return this;
    }

    /**
     * An empty buffer throws NullPointerException here, not Netty's IndexOutOfBoundsException.
     */
    public boolean readBoolean() { return data.poll(); }
}

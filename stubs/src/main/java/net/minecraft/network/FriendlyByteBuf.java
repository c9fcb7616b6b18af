// Stand-in for Minecraft's FriendlyByteBuf: a queue of written values, read back in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class FriendlyByteBuf {
    private final Deque<Object> data = new ArrayDeque<>();

    public FriendlyByteBuf writeBoolean(boolean v) { data.add(v); return this; }
    public boolean readBoolean() { return (Boolean) data.poll(); }
    public FriendlyByteBuf writeInt(int v) { data.add(v); return this; }
    public int readInt() { return (Integer) data.poll(); }
    public FriendlyByteBuf writeUtf(String v) { data.add(v); return this; }
    public String readUtf() { return (String) data.poll(); }
}

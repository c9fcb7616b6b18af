// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> map = new HashMap<>();

    public void m_128405_(String k, int v) { map.put(k, v); }
    /**
     * Only a stored int reads back here, whereas Minecraft's getInt also converts other numeric
     * tags, booleans included.
     */
    public int m_128451_(String k) { return map.get(k) instanceof Integer i ? i : 0; }
    public void m_128379_(String k, boolean v) { map.put(k, v); }
    public boolean m_128471_(String k) { return map.get(k) instanceof Boolean b && b; }
    public void m_128359_(String k, String v) { map.put(k, v); }
    public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }
    public void m_128362_(String k, UUID v) { map.put(k, v); }
    public UUID m_128342_(String k) { return (UUID) map.get(k); }
    public boolean m_128403_(String k) { return map.get(k) instanceof UUID; }
}

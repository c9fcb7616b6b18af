// Stand-in for Minecraft's OptionInstance: one client option value.
package net.minecraft.client;

public class OptionInstance<T> {
    public T value;

    public OptionInstance(T value) {
        this.value = value;
    }

    /**
     * Stores any value; Minecraft validates it and falls back to the default when invalid.
     */
    public void m_231514_(T value) {
        this.value = value;
    }

    public T m_231551_() {
        return value;
    }
}

// Stand-in for Minecraft's Attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double base;

    public Attribute(double base) {
        this.base = base;
    }

    public double m_22082_() { return base; }
}

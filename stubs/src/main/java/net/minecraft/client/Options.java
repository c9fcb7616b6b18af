// Stand-in for Minecraft's Options: the client options the mod reads.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    public boolean f_92063_;
    private final OptionInstance<Double> gamma = new OptionInstance<>(0.5);
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);

    public OptionInstance<Double> m_231927_() {
        return gamma;
    }

    public OptionInstance<Integer> m_231984_() {
        return renderDistance;
    }
}

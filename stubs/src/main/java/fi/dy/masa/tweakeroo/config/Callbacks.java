// Stand-in for Tweakeroo's Callbacks.
package fi.dy.masa.tweakeroo.config;

import net.minecraft.client.Minecraft;

public class Callbacks {
    public static class FeatureCallbackGamma {
        public void onValueChanged(double gamma) {
            applyValue(gamma);
        }

        private void applyValue(double gamma) {
            Minecraft.m_91087_().f_91066_.m_231927_().value = gamma;
        }
    }
}

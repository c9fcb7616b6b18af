/*
 * Client-side fog tint that fades in when a tide night starts and fades out when it stops. The fog
 * colour handler blends the vanilla fog colour with a configured RGB colour using two weights,
 * direct and inverse. A periodic client tick shifts weight between the two by delta. The login,
 * logout and tide-night lifecycle handlers set the sign and size of delta. parse turns the
 * fog_color config string into the tint and falls back to DEFAULT.
 */
package net.rendavan.duskveil.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.core.DuskveilData;
import net.rendavan.duskveil.event.TideNightLifecycle;
import net.rendavan.library.common.NoraWorld;
import net.rendavan.library.common.event.NoraTickEvent;
import net.rendavan.library.common.event.PeriodicTickEvent;

@OnlyIn(Dist.CLIENT)
public class DuskveilClient {

    @SubscribeEvent
    public static void color(ViewportEvent.ComputeFogColor event) {

        // The client, level and world are cached on the first fog event and reused after that.
        // start and stop read world, so they depend on a fog event having fired first.
        if (client == null) client = Minecraft.m_91087_();
        if (level == null) level = client.f_91073_;
        if (world == null) world = (NoraWorld) level;
        if (!DuskveilConfig.CLIENT.other.modify_sky.get()) return;
        // parse ignores its argument, so passing null here loads the tint before any config reload
        // event has arrived.
        if (rgb == null) parse(null);
        // This is a linear blend. With direct 0.75 and inverse 0.25, a vanilla red of 0.8 and a
        // tint red of 0.6 give 0.8*0.75 + 0.6*0.25 = 0.75.
        event.setRed(event.getRed() * direct + rgb[0] * inverse);
        event.setGreen(event.getGreen() * direct + rgb[1] * inverse);
        event.setBlue(event.getBlue() * direct + rgb[2] * inverse);

    }

    @PeriodicTickEvent
    public static void change(NoraTickEvent.ClientTick event) {

        // A negative delta moves weight to inverse, which fades the tint in, and a positive delta
        // moves it back. Both weights are bounded to 0..1 and start at 1 and 0, so their sum stays
        // 1.
        direct = Mth.m_14036_(direct + delta, 0.0F, 1.0F);
        inverse = Mth.m_14036_(inverse - delta, 0.0F, 1.0F);

    }

    @SubscribeEvent
    public static void parse(DuskveilConfig.ClientConfigReloadEvent event) {

        String code = DuskveilConfig.CLIENT.other.fog_color.get();

        if (code != null && !code.isBlank()) {

            String value = code.trim();
            if (value.startsWith("#")) value = value.substring(1);

            // The regex alone guarantees six hex digits. Anything else, such as a three-digit
            // shorthand, falls back to DEFAULT.
            if (value.length() == 6 && value.matches("[0-9a-fA-F]{6}")) {

                final int r, g, b;

                try {

                    // For example, "#FF8000" gives r=255, g=128 and b=0, which are stored as 1.0,
                    // about 0.502, and 0.0.
                    r = Integer.parseInt(value.substring(0, 2), 16);
                    g = Integer.parseInt(value.substring(2, 4), 16);
                    b = Integer.parseInt(value.substring(4, 6), 16);

                } catch (NumberFormatException _error) {
                    rgb = DEFAULT;
                    return;
                }

                rgb = new float[] {
                    r / 255.0F,
                    g / 255.0F,
                    b / 255.0F
                };

            } else rgb = DEFAULT;

        } else rgb = DEFAULT;

    }

    @SubscribeEvent
    public static void loggedIn(PlayerEvent.PlayerLoggedInEvent event) {

        // Login always starts from no tint. If a tide night is already running, the tint fades in
        // at the fastest rate, which reaches full tint in 200 steps.
        delta = DuskveilData.isTideNight(event.getEntity().m_9236_()) ? -MAX_DELTA : MAX_DELTA;
        resetProportion();

    }

    @SubscribeEvent
    public static void loggedOut(PlayerEvent.PlayerLoggedOutEvent event) {

        // resetProportion already restores vanilla colours. A delta of 1 keeps any later tick
        // pinned there.
        delta = 1.0F;
        resetProportion();

    }

    @SubscribeEvent
    public static void start(TideNightLifecycle.StartedEvent event) {

        // The fade-in rate spreads over the time left until dayTime 13000, then is bounded between
        // -MAX_DELTA and -MIN_DELTA. At 12200, -1/800 = -0.00125, which equals -MIN_DELTA. At
        // 12900, -1/100 is limited to -0.005. Past 13000 the quotient turns positive and is
        // bounded to -MIN_DELTA.
        delta = Mth.m_14036_(-1.0F / (13000 - world.dayTime()), -MAX_DELTA, -MIN_DELTA);

    }

    @SubscribeEvent
    public static void stop(TideNightLifecycle.StoppedEvent event) {

        // The fade-out works the same way toward dayTime 24000. At 20000, 1/4000 = 0.00025 is
        // raised to MIN_DELTA.
        delta = Mth.m_14036_(1.0F / (24000 - world.dayTime()), MIN_DELTA, MAX_DELTA);

    }

    @OnlyIn(Dist.CLIENT)
    public static class GammaLock {

        @SubscribeEvent
        public static void setup(FMLClientSetupEvent event) {

            // When lock_gamma is set, a client option is set to 0.0 once at client setup. It is
            // not reapplied afterwards.
            if (DuskveilConfig.CLIENT.other.lock_gamma.get()) Minecraft.m_91087_().f_91066_.m_231927_().m_231514_(0.0);

        }

    }

    private static void resetProportion() {

        direct = 1.0F;
        inverse = 0.0F;

    }

    private static float[] rgb = null;
    /**
     * Used whenever fog_color is blank, malformed or fails to parse.
     */
    private static final float[] DEFAULT = new float[] {0.60F, 0.15F, 0.15F};
    
    /**
     * direct scales the vanilla fog colour and inverse scales the tint.
     */
    private static float direct;
    private static float inverse;
    /**
     * This is the step applied on each periodic tick. A negative value fades the tint in and a
     * positive value fades it out.
     */
    private static float delta;

    private static Minecraft client = null;
    private static ClientLevel level = null;
    private static NoraWorld world = null;

    static {
        resetProportion();
        delta = 1.0F;
    }

    /**
     * At MIN_DELTA a full fade takes 800 steps, and at MAX_DELTA it takes 200.
     */
    private static final float MIN_DELTA = 1.25F / 1000;
    private static final float MAX_DELTA = 5.00F / 1000;

}

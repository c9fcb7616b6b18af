/*
 * Registers client-side settings on a NoraConfig builder: the sky override and its color, update
 * checking with a timeout, and gamma locking. The fields are public final, so callers read them
 * directly with get() rather than through getters.
 */
package net.rendavan.duskveil.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.rendavan.library.config.forge.NoraConfig;

@SuppressWarnings("UnusedReturnValue")
public class OtherClientConfig {

    public final ForgeConfigSpec.ConfigValue<Boolean> modify_sky;
    public final ForgeConfigSpec.ConfigValue<String> fog_color;

    public final ForgeConfigSpec.ConfigValue<Boolean> check_update;
    public final ForgeConfigSpec.ConfigValue<Integer> timeout;

    public final ForgeConfigSpec.ConfigValue<Boolean> lock_gamma;
    public final ForgeConfigSpec.ConfigValue<Boolean> disable_gammaoverride;


    protected OtherClientConfig(NoraConfig cfg) {
        modify_sky = cfg.depict("Should the sky color be overridden during a Tide Night?")
                .entry("Override Sky", true);
        fog_color = cfg.depict("The color value for the sky during a Tide Night.")
                .entry("Sky Color", "#992626");

        check_update = cfg.depict("Whether to check for new mod version when a player joins the game?")
                .entry("Check Update", true);
        timeout = cfg.depict("Maximum time in seconds to wait for the update check before timing out.")
                .min(0).entry("Check Update Timeout", 10);

        lock_gamma = cfg.depict("Should player screen brightness be locked to a dim setting?")
                .entry("Lock Gamma Value", true);
        disable_gammaoverride = cfg.depict("Should the mod disable Tweaker's Gamma Override toggled?")
                .entry("Disable Gamma Override", true);
    }

}

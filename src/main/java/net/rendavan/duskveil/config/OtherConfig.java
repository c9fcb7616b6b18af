/*
 * Declares five client settings on a NoraConfig builder and keeps the resulting handles as public
 * fields: sky override, sky color string, gamma lock, update check and update timeout. Each
 * setting attaches its description with depict before entry registers the name and default; the
 * gamma mixins read lock_gamma through DuskveilConfig.CLIENT.other.
 */
package net.rendavan.duskveil.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.rendavan.library.config.forge.NoraConfig;

@SuppressWarnings("UnstableApiUsage")
public class OtherConfig
{
    public final ForgeConfigSpec.ConfigValue<Boolean> modify_sky;
    public final ForgeConfigSpec.ConfigValue<String> fog_color;
    public final ForgeConfigSpec.ConfigValue<Boolean> lock_gamma;
    public final ForgeConfigSpec.ConfigValue<Boolean> check_update;
    public final ForgeConfigSpec.ConfigValue<Integer> timeout;

    
    protected OtherConfig (NoraConfig config)
    {
        modify_sky = config.depict("Should the sky color be overridden during a Tide Night?")
            .entry("Override Sky", true);
        
        // The color is kept as a plain string such as "#992626", and nothing here checks its
        // format.
        fog_color = config.depict("The color value for the sky during a Tide Night.")
            .entry("Sky Color", "#992626");
        
        lock_gamma = config.depict("Should player screen brightness be locked to a dim setting?")
            .entry("Lock Gamma Value", true);
        
        check_update = config.depict("Whether to check for new mod version when a player joins the game?")
            .entry("Check Update", true);
        
        // min(0) is set before entry, so the timeout cannot go below zero; the default is 10
        // seconds.
        timeout = config.depict("Maximum time in seconds to wait for the update check before timing out.")
            .min(0).entry("Check Update Timeout", 10);
    }
}

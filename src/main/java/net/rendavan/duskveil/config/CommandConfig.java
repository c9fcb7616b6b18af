/*
 * Holds one on/off switch for each of the mod's commands; CommonConfig nests this class, so the
 * switches are read from the common config.
 */
package net.rendavan.duskveil.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.rendavan.library.config.forge.NoraConfig;

public class CommandConfig {

    public final ForgeConfigSpec.ConfigValue<Boolean> marker;

    public final ForgeConfigSpec.ConfigValue<Boolean> start;
    public final ForgeConfigSpec.ConfigValue<Boolean> stop;
    public final ForgeConfigSpec.ConfigValue<Boolean> count;
    public final ForgeConfigSpec.ConfigValue<Boolean> clear;
    public final ForgeConfigSpec.ConfigValue<Boolean> gaze;
    public final ForgeConfigSpec.ConfigValue<Boolean> reload;
    public final ForgeConfigSpec.ConfigValue<Boolean> spawn;

    /**
     * All eight entries default to true, so every command stays enabled unless it is turned off in
     * the file. Each entry is built through the same restart().lineBreak() chain before entry().
     */
    protected CommandConfig(NoraConfig config) {
        marker = config.restart().lineBreak().entry("Enable Marker Command", true);

        start = config.restart().lineBreak().entry("Enable Start Command", true);
        stop = config.restart().lineBreak().entry("Enable Stop Command", true);
        count = config.restart().lineBreak().entry("Enable Count Command", true);
        clear = config.restart().lineBreak().entry("Enable Clear Command", true);
        gaze = config.restart().lineBreak().entry("Enable Gaze Command", true);
        reload = config.restart().lineBreak().entry("Enable Reload Command", true);
        spawn = config.restart().lineBreak().entry("Enable Spawn Command", true);
    }
}

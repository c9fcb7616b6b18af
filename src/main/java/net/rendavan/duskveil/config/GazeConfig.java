/*
 * Declares the server-side Gaze settings on the supplied NoraConfig: an overall switch, attempt
 * timing and chance, whether neutral mobs take part, the action bar message, and whether a gaze
 * forced by command works outside a Tide Night.
 */
package net.rendavan.duskveil.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.rendavan.library.config.forge.NoraConfig;

public class GazeConfig {

    public final ForgeConfigSpec.ConfigValue<Boolean> enable;
    public final ForgeConfigSpec.ConfigValue<Integer> interval;
    public final ForgeConfigSpec.ConfigValue<Double> success_chance;
    public final ForgeConfigSpec.ConfigValue<Boolean> neutral_gaze;
    public final ForgeConfigSpec.ConfigValue<Boolean> send_message;
    public final ForgeConfigSpec.ConfigValue<String> gaze_message;
    public final ForgeConfigSpec.ConfigValue<Boolean> always_cmd;

    protected GazeConfig(NoraConfig config) {
        // The mechanic is off by default. The interval must be at least 1 and defaults to 200, and
        // the success chance is bounded to the range 0 to 1 with a default of 0.3.
        enable = config.depict("Is the Gaze mechanic enabled during a Tide Night?").entry("Gaze Mechanic", false);
        interval = config.depict("How often do entities near a player attempt to gaze at them?").min(1).entry("Attempt Interval", 200);
        success_chance = config.depict("What is the success chance for each gaze attempt on a player?").range(0D, 1D).entry("Success Chance", 0.3);
        neutral_gaze = config.depict("Can non-Monster type neutral mobs gaze at players?").entry("Allow Neutral Gaze", true);
        send_message = config.depict("Should an action bar message be sent to the player when a gaze succeeds?").entry("Send Actionbar Message", true);
        gaze_message = config.depict("What is the action bar message sent to the player when a gaze succeeds?").lineBreak().entry("Message Content", "They see you...");
        always_cmd = config.depict("Does command-triggered forced gaze ignore whether a Tide Night is currently active?").entry("Command Gaze", true);
    }
}

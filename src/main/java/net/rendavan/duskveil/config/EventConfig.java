/*
 * Declares the server-side Tide Night event settings: how nights are triggered, sleep and weather
 * behaviour, despawn handling, and the start and end phases. The constructor adds the general
 * entries first. It then opens a Start layer and an End layer in turn, each holding a time, a
 * message list, a display type and a command list. A call to config.out() closes each layer so
 * that later entries are not placed inside it.
 */
package net.rendavan.duskveil.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.rendavan.duskveil.event.MessageType;
import net.rendavan.duskveil.event.WeatherType;
import net.rendavan.library.config.forge.NoraConfig;

public class EventConfig {

    public final ForgeConfigSpec.ConfigValue<Boolean> full_moon;
    public final ForgeConfigSpec.ConfigValue<Integer> fix_day;
    public final ForgeConfigSpec.ConfigValue<Double> trigger_chance;
    public final ForgeConfigSpec.ConfigValue<Boolean> no_sleep;
    public final ForgeConfigSpec.ConfigValue<String> sleep_message;
    public final ForgeConfigSpec.ConfigValue<String> weather;
    public final ForgeConfigSpec.ConfigValue<Boolean> retain;
    public final ForgeConfigSpec.ConfigValue<Boolean> despawn;
    public final ForgeConfigSpec.ConfigValue<Boolean> bad_time_cmd;

    public final ForgeConfigSpec.ConfigValue<Integer> start_time;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> start_message;
    public final ForgeConfigSpec.ConfigValue<String> start_type;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> start_cmd;

    public final ForgeConfigSpec.ConfigValue<Integer> end_time;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> end_message;
    public final ForgeConfigSpec.ConfigValue<String> end_type;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> end_cmd;

    protected EventConfig(NoraConfig config) {
        full_moon = config.depict("Does a full moon always trigger a Tide Night?").entry("Trigger on Full Moon", true);
        // The default of 0 is described as disabling fixed intervals; negative values are rejected
        // by the minimum.
        fix_day = config.depict("How many days between fixed Tide Night triggers? Set to 0 to disable.").depict("This setting is ignored if \"Trigger on Full Moon\" is enabled.").min(0).entry("Fix Interval Day", 0);
        // A probability bounded to the range 0 to 1, defaulting to 0.05.
        trigger_chance = config.depict("What is the probability of triggering a Tide Night each night?").range(0D, 1D).entry("Trigger Chance", 0.05);
        no_sleep = config.depict("Is sleeping prevented for entities during a Tide Night?").entry("Cannot Sleep", true);
        sleep_message = config.depict("What chat message will be sent when this mod prevents the player from sleeping?").lineBreak().entry("Prevent Sleep Message", "Clearly you can't fall asleep");
        weather = config.depict("How should the weather change when a Tide Night starts, if the current dimension supports weather mechanics?").entry("Weather Change", WeatherType.NONE);
        retain = config.depict("Do entities spawned by this mod ignore Minecraft's natural despawning system?").entry("Ignore Despawn System", true);
        despawn = config.depict("Do entities spawned by this mod despawn automatically when a Tide Night ends?").entry("Despawn on End", false);
        bad_time_cmd = config.depict("Is the \"/time\" command blocked for all players during a Tide Night?").entry("Bad Time Command", true);
        config.depict("Settings for when a Tide Night starts").layer("Start");
        // The start range of 12000 to 12999 and the end range of 13000 to 23999 do not overlap, so
        // any accepted start time is earlier than any accepted end time. The defaults are 12500
        // and 23500.
        start_time = config.depict("What is the start time of a Tide Night?").range(12000, 12999).entry("Start Time", 12500);
        start_message = config.depict("What is the possible message sent when a Tide Night starts?").lineBreak().list(false).entry("Message List", List.of("They are here...No way out", "Veil descends...Hunt initiates"));
        // Has no description; its default comes from MessageType.CHAT.
        start_type = config.entry("Display Type", MessageType.CHAT);
        // Entries only need to be strings, and the list starts empty.
        start_cmd = config.depict("Commands to execute with server permissions when a Tide Night starts.").depict("Do NOT use relative coordinates (~) or self-selector (@s) unless wrapped in an 'execute' command.").list(true).validator(String.class).entry("Command List", List.of());
        // Must close the Start layer before the End layer opens. The End entries reuse the keys
        // Message List, Display Type and Command List, which stay distinct only because they sit
        // in separate layers.
        config.out();
        config.depict("Settings for when a Tide Night ends").layer("End");
        end_time = config.depict("What is the end time of a Tide Night?").range(13000, 23999).entry("End Time", 23500);
        end_message = config.depict("What is the possible message sent when a Tide Night ends?").lineBreak().list(false).entry("Message List", List.of("Silence returns...Stains endure", "Uproar fades...Contamination persists"));
        end_type = config.entry("Display Type", MessageType.CHAT);
        end_cmd = config.depict("Commands to execute with server permissions when a Tide Night ends").depict("Do NOT use relative coordinates (~) or self-selector (@s) unless wrapped in an 'execute' command.").list(true).validator(String.class).entry("Command List", List.of());
        // Closes the End layer and returns to the Event section level.
        config.out();
    }
}

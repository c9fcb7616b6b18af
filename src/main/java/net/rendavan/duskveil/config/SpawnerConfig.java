/*
 * Registers the server-side spawning settings on a NoraConfig builder: dimension filtering, wave
 * timing, retries, placement limits, wave sizing, a global mob cap, and the dimensions that use
 * the alternate height algorithm. Each of the two dimension lists is paired with a boolean that
 * inverts its meaning. The interval and distance settings are each split into separate min and max
 * entries. Fields are public final ConfigValue handles that callers read directly.
 */
package net.rendavan.duskveil.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.rendavan.library.config.forge.NoraConfig;

@SuppressWarnings({"UnusedReturnValue", "CodeBlock2Expr"})
public class SpawnerConfig {

    public final ForgeConfigSpec.ConfigValue<List<? extends String>> dim_blacklist;
    public final ForgeConfigSpec.ConfigValue<Boolean> dim_whitelist;

    public final ForgeConfigSpec.ConfigValue<Integer> min_interval;
    public final ForgeConfigSpec.ConfigValue<Integer> max_interval;
    public final ForgeConfigSpec.ConfigValue<Integer> first_delay;

    public final ForgeConfigSpec.ConfigValue<Integer> max_retries;
    public final ForgeConfigSpec.ConfigValue<Boolean> force_spawn;

    public final ForgeConfigSpec.ConfigValue<Integer> min_distance;
    public final ForgeConfigSpec.ConfigValue<Integer> max_distance;
    public final ForgeConfigSpec.ConfigValue<Integer> light_level;
    public final ForgeConfigSpec.ConfigValue<Boolean> no_baby;

    public final ForgeConfigSpec.ConfigValue<Double> count_limit;
    public final ForgeConfigSpec.ConfigValue<Double> wave_size;
    public final ForgeConfigSpec.ConfigValue<Boolean> evenly_distribute;

    public final ForgeConfigSpec.ConfigValue<Integer> mob_cap;

    public final ForgeConfigSpec.ConfigValue<List<? extends String>> alg_whitelist;
    public final ForgeConfigSpec.ConfigValue<Boolean> alg_blacklist;


    protected SpawnerConfig(NoraConfig cfg) {
        dim_blacklist = cfg.depict("Which dimensions will the mod never spawn entities in?").list(true)
                .validator(obj -> obj instanceof String str && str.contains(":"))
                .entry("Dimension Blacklist", new ArrayList<>());
        // When true, the same list is read as a whitelist instead of a blacklist; there is no
        // separate whitelist entry.
        dim_whitelist = cfg.depict("If you want to use the above list as a Whitelist, set it to true.")
                .entry("Dimension Blacklist Inverted", false);

        // The min and max intervals each take range(1, 10000) on their own, and the defaults 400
        // and 1000 keep the minimum below the maximum.
        min_interval = cfg.depict("How often does the mod attempt to spawn a wave of entities during a Tide Night?")
                .range(1, 10000).entry("Min Spawn Interval", 400);
        // Only lineBreak() is chained, so this entry has no description of its own.
        max_interval = cfg.lineBreak()
                .range(1, 10000).entry("Max Spawn Interval", 1000);
        first_delay = cfg.depict("How long after Tide Night starts will the first entity wave spawn?")
                .depict("The regular interval above will only take effect after the first wave.")
                .depict("A negative value will use the regular interval directly.")
                .max(10000).entry("First Wave Delay", 500);

        max_retries = cfg.depict("What is the maximum number of retries if an entity spawn attempt fails?")
                .depict("A negative value will cause the mod to keep retrying indefinitely until it succeeds.")
                .entry("Max Spawn Retries", 8);
        force_spawn = cfg.depict("If retries fail, force spawn the entity?")
                .entry("Force Spawn", false);

        min_distance = cfg.depict("What is the distance from the player that entities are allowed to spawn?")
                .min(0).entry("Min Spawn Distance", 12);
        max_distance = cfg.lineBreak()
                .min(0).entry("Max Spawn Distance", 64);
        light_level = cfg.depict("What is the maximum allowed light level for a valid spawn position?")
                .depict("This limit is ignored for dimensions listed in \"Algorithm Whitelist\".").lineBreak()
                .range(0, 14).entry("Allowed Light Level", 7);
        no_baby = cfg.lineBreak()
                .entry("No Baby Mob", true);

        count_limit = cfg.depict("This setting controls the multiplier applied to the total spawned entity count when multiple players are nearby.").lineBreak()
                .min(0.0).entry("Count Limit", 0.75);
        wave_size = cfg.depict("What is the wave size multiplier applied after each entity wave spawns during a Tide Night?")
                .min(1.0).entry("Progressive Wave Size", 1.05);
        evenly_distribute = cfg.depict("When spawning an entity wave, should entities be evenly distributed around the player instead of clustered in a single spot?").lineBreak()
                .entry("Evenly Distribute", false);

        mob_cap = cfg.depict("At what total entity count spawned by this mod will it stop spawning entity?")
                .min(0).entry("Enemy Count Cap", 400);

        alg_whitelist = cfg.depict("For which dimensions will the mod adjust the entity spawn height relative to the player's Y-level,")
                .depict("instead of spawning on the default World Surface? This feature is incomplete.").list(true)
                .validator(obj -> obj instanceof String str && str.contains(":"))
                .entry("Algorithm Whitelist", new ArrayList<>(List.of("minecraft:the_nether")));
        alg_blacklist = cfg.depict("If you want to use the above list as a Blacklist, set it to true.")
                .entry("Algorithm Whitelist Inverted", false);
    }

}

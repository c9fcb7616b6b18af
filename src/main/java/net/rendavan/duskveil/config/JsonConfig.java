/*
 * Declares the mob-list settings on a NoraConfig builder and exposes them through getters. The
 * constructor first registers a top-level key list, then a "Default" layer whose nested block
 * registers the per-mob defaults. The getters read the current values through
 * ForgeConfigSpec.ConfigValue.get().
 */
package net.rendavan.duskveil.config;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.rendavan.library.config.forge.NoraConfig;

@SuppressWarnings({"UnusedReturnValue", "CodeBlock2Expr"})
public class JsonConfig {

    // Only this field is final. The other five are assigned inside the nest() lambda, and Java
    // forbids assigning final fields there, so those fields must stay non-final.
    private final ForgeConfigSpec.ConfigValue<List<? extends String>> key_list;

    private ForgeConfigSpec.ConfigValue<String> mob_id;
    private ForgeConfigSpec.ConfigValue<Integer> start_his;
    private ForgeConfigSpec.ConfigValue<Integer> end_his;
    private ForgeConfigSpec.ConfigValue<Integer> min_count;
    private ForgeConfigSpec.ConfigValue<Integer> max_count;


    protected JsonConfig(NoraConfig cfg) {
        // The validator restricts list elements to String, and the list defaults to the single
        // entry "Zombie".
        key_list = cfg.depict("""
                        This list dynamically generates the "duskveil-moblist.json" config file.
                        Entries are only used as JSON keys and can be freely named.
                        Do not use non-Latin characters (Chinese, Korean, Japanese, etc.) that cannot be typed directly on a standard keyboard.""")
                .lineBreak().validator(String.class).entry("JSON Key List", Lists.newArrayList("Zombie"));

        cfg.depict("Set the default values for each entity data entry").layer("Default").nest(() -> {
            // The default contains the literal token {key} instead of a concrete mob ID.
            mob_id = cfg.depict("The full namespaced ID of the mob.")
                    .entry("Mob ID", "minecraft:{key}");

            start_his = cfg.depict("The minimum event history count required for the mob to spawn. The first event counts as 1.")
                    .min(1).entry("Start History", 1);

            // This bound is 0, not 1 as for Start History, so the 0 "no limit" value stays legal.
            end_his = cfg.depict("The maximum event history count allowed for the mob to spawn. Set to 0 to allow spawning indefinitely.")
                    .min(0).entry("Stop History", 0);

            min_count = cfg.depict("The minimum number of mobs spawned in a single spawn attempt.")
                    .min(0).entry("Min Count", 12);

            // Each count has its own lower bound, and the defaults 12 and 24 keep the minimum
            // below the maximum.
            max_count = cfg.depict("The maximum number of mobs spawned in a single spawn attempt.")
                    .min(1).entry("Max Count", 24);
        });
    }

    public List<? extends String> keyList() { return key_list.get(); }
    public String mobId() { return mob_id.get(); }
    // The int getters unbox the stored Integer values.
    public int startHistory() { return start_his.get(); }
    public int endHistory() { return end_his.get(); }
    public int minCount() { return min_count.get(); }
    public int maxCount() { return max_count.get(); }

}

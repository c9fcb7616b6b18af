/*
 * Declares the server-side settings for entities spawned by the mod, covering stat scaling, status
 * effects, movement, combat behaviour, equipment enchanting, damage immunities and block breaking.
 * The constructor registers each entry on the supplied NoraConfig in turn, attaching description
 * text, bounds or validators, and a default. The public fields are then read elsewhere for the
 * current values.
 */
package net.rendavan.duskveil.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.rendavan.library.config.forge.NoraConfig;

public class EntityConfig {

    public final ForgeConfigSpec.ConfigValue<Boolean> neutral_aggressive;

    public final ForgeConfigSpec.ConfigValue<Double> health_mul;
    public final ForgeConfigSpec.ConfigValue<Double> armor_mul;
    public final ForgeConfigSpec.ConfigValue<Double> toughness_mul;
    public final ForgeConfigSpec.ConfigValue<Double> attack_mul;
    public final ForgeConfigSpec.ConfigValue<Double> speed_mul;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> buff_list;

    public final ForgeConfigSpec.ConfigValue<Boolean> pathfind_move;
    public final ForgeConfigSpec.ConfigValue<Integer> pathfind_recalc;
    public final ForgeConfigSpec.ConfigValue<Integer> shield_value;
    public final ForgeConfigSpec.ConfigValue<Boolean> charged_creeper;
    public final ForgeConfigSpec.ConfigValue<Boolean> disable_infighting;

    public final ForgeConfigSpec.ConfigValue<Boolean> enchant;
    public final ForgeConfigSpec.ConfigValue<Integer> enchantment_level;
    public final ForgeConfigSpec.ConfigValue<Boolean> treasure_enchantments;
    public final ForgeConfigSpec.ConfigValue<Boolean> immune_fire;
    public final ForgeConfigSpec.ConfigValue<Boolean> immune_fall;

    public final ForgeConfigSpec.ConfigValue<Boolean> break_block;
    public final ForgeConfigSpec.ConfigValue<Double> max_hardness;

    protected EntityConfig(NoraConfig config) {
        // Defaults to true.
        neutral_aggressive = config.depict("Do neutral mobs actively attack players during a Tide Night?")
                .entry("Neutral Aggressive", true);

        // A single template serves all five multiplier descriptions; filled with "max health" it
        // reads "What is the multiplier for the max health of entities spawned by this mod?". Each
        // multiplier has a floor of 0 and defaults to 1.0.
        String mul = "What is the multiplier for the %s of entities spawned by this mod?";
        health_mul = config.depict(String.format(mul, "max health")).min(0D).entry("Max Health Multiplier", 1D);
        armor_mul = config.depict(String.format(mul, "armor value")).min(0D).entry("Armor Multiplier", 1D);
        toughness_mul = config.depict(String.format(mul, "armor toughness")).min(0D).entry("Toughness Multiplier", 1D);
        attack_mul = config.depict(String.format(mul, "melee attack damage")).min(0D).entry("Melee Damage Multiplier", 1D);
        speed_mul = config.depict(String.format(mul, "movement speed")).min(0D).entry("Movement Speed Multiplier", 1D);
        // The validator accepts an element only if it is a String containing a colon, so
        // "minecraft:speed|2" passes while "speed|2" is rejected. The list is empty by default.
        buff_list = config.depict("What status effects are applied to entities spawned by this mod? Format: ID|Level.").depict("The level corresponds directly to the in-game effect level (not the amplifier).").depict("If no level is specified, it defaults to 1.").list(true).validator(x -> (x instanceof String str) && str.contains(":")).entry("Status Effect List", new ArrayList<>());

        pathfind_move = config.depict("Do entities spawned by this mod pathfind towards the player's position upon spawning?").restart().entry("Pathfind to Player", true);
        // Carries the shared restart notice, so a changed interval applies only after the game
        // restarts; the value must be at least 1 and defaults to 40.
        pathfind_recalc = config.depict("If \"Pathfind to Player\" is enabled, what is the interval for recalculating the entity's pathfinding AI?").depict(DuskveilConfig.RELOAD).min(1).entry("Pathfind Recalc Interval", 40);
        // Cannot go below 0, and defaults to 0.
        shield_value = config.depict("How much shield value do entities spawned by this mod have?").min(0).entry("Initial Shield Value", 0);
        charged_creeper = config.depict("If the entity is a Creeper, is it always spawned in a charged state?").entry("Creeper Always Charged", true);
        disable_infighting = config.depict("If true, entities spawned by this mod will not attack each other.").entry("Disable Attack Each Other", false);

        enchant = config.depict("Should equipment worn by spawned entities be enchanted?").entry("Enchant Equipment", false);
        // Defaults to 30 with a floor of 0; the description treats the value as an enchanting
        // table level rather than a direct enchantment level.
        enchantment_level = config.depict("The enchantment power applied to the equipment of spawned entities acts as the \"enchanting table level\",").depict("rather than being the direct level of the enchantment itself.").min(0).entry("Enchantment Power", 30);
        treasure_enchantments = config.depict("Can treasure enchantments be included in the enchantments for spawned entities' equipment?").entry("Allow Treasure Enchantment", true);
        immune_fire = config.depict("Do entities spawned by this mod get the Fire Resistance effect when they are on fire?").entry("Immune Fire", true);
        immune_fall = config.depict("Do entities spawned by this mod get the Slow Falling effect when they are in the air?").entry("Immune Fall", false);

        break_block = config.depict("Can entities spawned by this mod destroy blocks when they are stuck inside walls?").entry("Destroy Block", true);
        // Pairs with Destroy Block above; the hardness limit has a floor of 0 and defaults to
        // 10.0.
        max_hardness = config.depict("What is the maximum block hardness that entities spawned by this mod are allowed to destroy when stuck inside walls?").lineBreak().min(0D).entry("Max Hardness", 10D);
    }
}

// Replacement for the maker's library: NoraConfig.
package net.rendavan.library.config.forge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

public class NoraConfig {
    private final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
    private final List<String> comment = new ArrayList<>();
    private Number min;
    private Number max;
    private boolean allowEmpty;
    private Predicate<Object> validator = String.class::isInstance;

    public static <T> Pair<T, ForgeConfigSpec> create(Function<NoraConfig, T> factory) {
        NoraConfig config = new NoraConfig();
        return Pair.of(factory.apply(config), config.builder.build());
    }

    public NoraConfig depict(String text) {
        comment.add(text);
        return this;
    }

    public NoraConfig lineBreak() {
        return depict("");
    }

    public NoraConfig header(String name, String version, ModConfig.Type type) {
        comment.addAll(0, List.of(name + " " + version + ", " + type.name().toLowerCase() + " config", ""));
        return this;
    }

    public NoraConfig layer(String name) {
        builder.comment(pending()).push(name);
        return this;
    }

    public <T> T nest(Function<NoraConfig, T> content) {
        T built = content.apply(this);
        out();
        return built;
    }

    public NoraConfig nest(Runnable content) {
        content.run();
        return out();
    }

    public NoraConfig out() {
        builder.pop();
        return this;
    }

    public NoraConfig min(Number value) {
        min = value;
        return this;
    }

    public NoraConfig max(Number value) {
        max = value;
        return this;
    }

    public NoraConfig range(Number min, Number max) {
        return min(min).max(max);
    }

    public NoraConfig list(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
        return this;
    }

    // Checks each element of the next list entry.
    public NoraConfig validator(Predicate<Object> validator) {
        this.validator = validator;
        return this;
    }

    public NoraConfig validator(Class<?> type) {
        return validator(type::isInstance);
    }

    public NoraConfig restart() {
        return this;
    }

    // A Boolean or a String.
    public <T> ConfigValue<T> entry(String name, T defaultValue) {
        return define(name, raw -> defaultValue.getClass().isInstance(raw) ? raw : defaultValue);
    }

    public ConfigValue<Integer> entry(String name, Integer defaultValue) {
        return number(name, defaultValue, Number::intValue);
    }

    public ConfigValue<Double> entry(String name, Double defaultValue) {
        return number(name, defaultValue, Number::doubleValue);
    }

    // An enum is stored by its constant's name.
    public <E extends Enum<E>> ConfigValue<String> entry(String name, E defaultValue) {
        List<String> names = Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).map(Enum::name).toList();
        comment.add("Allowed Values: " + String.join(", ", names));
        return define(name, raw -> names.contains(raw) ? raw : defaultValue.name());
    }

    // A list whose elements all pass the validator, and not empty unless allowed; else the default.
    public ConfigValue<List<? extends String>> entry(String name, List<? extends String> defaultValue) {
        Predicate<Object> element = validator;
        boolean empty = allowEmpty;
        return define(name, raw -> raw instanceof List<?> list && (empty || !list.isEmpty()) && list.stream().allMatch(element) ? raw : defaultValue);
    }

    // A number, clamped to the bounds set for it.
    private <T extends Number> ConfigValue<T> number(String name, T defaultValue, Function<Number, T> type) {
        Number low = min;
        Number high = max;
        if (low != null || high != null) {
            comment.add(high == null ? "Range: > " + type.apply(low)
                    : low == null ? "Range: < " + type.apply(high) : "Range: " + type.apply(low) + " ~ " + type.apply(high));
        }
        return define(name, raw -> {
            if (!(raw instanceof Number n)) {
                return defaultValue;
            }
            double value = low == null ? n.doubleValue() : Math.max(n.doubleValue(), low.doubleValue());
            return type.apply(high == null ? value : Math.min(value, high.doubleValue()));
        });
    }

    // Hands the pending comment to the builder and clears what was set for this entry.
    private <T> ConfigValue<T> define(String name, UnaryOperator<Object> corrector) {
        min = null;
        max = null;
        allowEmpty = false;
        validator = String.class::isInstance;
        return builder.comment(pending()).define(name, corrector);
    }

    private String[] pending() {
        String[] lines = comment.toArray(new String[0]);
        comment.clear();
        return lines;
    }
}

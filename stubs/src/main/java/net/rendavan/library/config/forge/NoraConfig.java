// Replacement for the maker's library net.rendavan.library: a fluent builder of a ForgeConfigSpec (comments, layers, bounded and list entries).
package net.rendavan.library.config.forge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

public class NoraConfig {
    private final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
    private final List<String> comment = new ArrayList<>();
    private Number min;
    private Number max;
    private Boolean allowEmpty;
    private Predicate<Object> validator;
    private boolean restart;

    public static <T> Pair<T, ForgeConfigSpec> create(Function<NoraConfig, T> factory) {
        NoraConfig config = new NoraConfig();
        T built = factory.apply(config);
        return Pair.of(built, config.builder.build());
    }

    public NoraConfig depict(String text) {
        comment.add(text);
        return this;
    }

    public NoraConfig lineBreak() {
        comment.add("");
        return this;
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

    public NoraConfig min(int value) {
        min = value;
        return this;
    }

    public NoraConfig min(double value) {
        min = value;
        return this;
    }

    public NoraConfig max(int value) {
        max = value;
        return this;
    }

    public NoraConfig max(double value) {
        max = value;
        return this;
    }

    public NoraConfig range(int min, int max) {
        return min(min).max(max);
    }

    public NoraConfig range(double min, double max) {
        return min(min).max(max);
    }

    public NoraConfig list(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
        return this;
    }

    public NoraConfig validator(Predicate<Object> validator) {
        this.validator = validator;
        return this;
    }

    public NoraConfig validator(Class<?> type) {
        return validator(type::isInstance);
    }

    public NoraConfig restart() {
        restart = true;
        return this;
    }

    public ConfigValue<Boolean> entry(String name, Boolean defaultValue) {
        Predicate<Object> test = check(Boolean.class);
        return prepare().define(name, defaultValue, test);
    }

    public ConfigValue<Integer> entry(String name, Integer defaultValue) {
        Predicate<Object> test = check(Integer.class);
        if (min == null && max == null) {
            return prepare().define(name, defaultValue, test);
        }
        int low = min == null ? Integer.MIN_VALUE : min.intValue();
        int high = max == null ? Integer.MAX_VALUE : max.intValue();
        return prepare().defineInRange(name, defaultValue, low, high);
    }

    public ConfigValue<Double> entry(String name, Double defaultValue) {
        Predicate<Object> test = check(Double.class);
        if (min == null && max == null) {
            return prepare().define(name, defaultValue, test);
        }
        double low = min == null ? -Double.MAX_VALUE : min.doubleValue();
        double high = max == null ? Double.MAX_VALUE : max.doubleValue();
        return prepare().defineInRange(name, defaultValue, low, high);
    }

    public ConfigValue<String> entry(String name, String defaultValue) {
        Predicate<Object> test = check(String.class);
        return prepare().define(name, defaultValue, test);
    }

    public <E extends Enum<E>> ConfigValue<String> entry(String name, E defaultValue) {
        List<String> names = Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).map(Enum::name).toList();
        comment.add("Allowed Values: " + String.join(", ", names));
        Predicate<Object> test = check(String.class).and(names::contains);
        return prepare().define(name, defaultValue.name(), test);
    }

    public ConfigValue<List<? extends String>> entry(String name, List<? extends String> defaultValue) {
        Predicate<Object> element = check(String.class);
        if (Boolean.TRUE.equals(allowEmpty)) {
            return prepare().defineListAllowEmpty(name, defaultValue, element);
        }
        return prepare().defineList(name, defaultValue, element);
    }

    // The type check plus the validator set for this entry, if any.
    private Predicate<Object> check(Class<?> type) {
        return validator == null ? type::isInstance : ((Predicate<Object>) type::isInstance).and(validator);
    }

    // Hands the pending comment and restart flag to the builder and clears what was set for this entry.
    private ForgeConfigSpec.Builder prepare() {
        builder.comment(pending());
        if (restart) {
            builder.worldRestart();
        }
        min = null;
        max = null;
        allowEmpty = null;
        validator = null;
        restart = false;
        return builder;
    }

    private String[] pending() {
        String[] lines = comment.toArray(new String[0]);
        comment.clear();
        return lines;
    }
}

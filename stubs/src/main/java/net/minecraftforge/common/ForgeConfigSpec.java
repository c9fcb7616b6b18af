// Stand-in for Forge's ForgeConfigSpec: a config spec on night-config (defaults, validation, ranges, comments, correction).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final Map<List<String>, String> levelComments;
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(Map<List<String>, String> levelComments, List<ConfigValue<?>> values) {
        this.levelComments = levelComments;
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    @Override
    public void acceptConfig(CommentedConfig data) {
        if (data != null && correct(data) > 0 && data instanceof FileConfig file) {
            file.save();
        }
        config = data;
    }

    // Fills in missing or invalid values with their defaults and writes the comments; returns the number of changes.
    @Override
    public int correct(CommentedConfig data) {
        int changes = 0;
        for (ConfigValue<?> value : values) {
            Object raw = data.get(value.path);
            Object fixed = raw == null ? value.copyDefault() : value.corrector.apply(raw);
            if (!fixed.equals(raw)) {
                data.set(value.path, fixed);
                changes++;
            }
            changes += comment(data, value.path, value.comment);
        }
        for (Map.Entry<List<String>, String> level : levelComments.entrySet()) {
            changes += comment(data, level.getKey(), level.getValue());
        }
        return changes;
    }

    private static int comment(CommentedConfig data, List<String> path, String comment) {
        if (Objects.equals(data.getComment(path), comment)) {
            return 0;
        }
        data.setComment(path, comment);
        return 1;
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final UnaryOperator<Object> corrector;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment, UnaryOperator<Object> corrector) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.corrector = corrector;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            T value = spec.config.get(path);
            return value == null ? defaultValue : value;
        }

        private Object copyDefault() {
            return defaultValue instanceof List<?> list ? new ArrayList<>(list) : defaultValue;
        }
    }

    public static class Builder {
        private final Map<List<String>, String> levelComments = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> current = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = lines.length == 0 ? null : String.join("\n", lines);
            return this;
        }

        public Builder worldRestart() {
            return this;
        }

        public Builder push(String name) {
            current.add(name);
            if (comment != null) {
                levelComments.put(List.copyOf(current), comment);
            }
            comment = null;
            return this;
        }

        public Builder pop() {
            current.remove(current.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return define(name, defaultValue, defaultValue.getClass()::isInstance);
        }

        public <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> validator) {
            return add(name, defaultValue, raw -> validator.test(raw) ? raw : defaultValue);
        }

        public ConfigValue<Integer> defineInRange(String name, int defaultValue, int min, int max) {
            range(min == Integer.MIN_VALUE, max == Integer.MAX_VALUE, min, max);
            return add(name, defaultValue, raw -> raw instanceof Integer || raw instanceof Long
                    ? (int) Math.max(min, Math.min(max, ((Number) raw).longValue())) : defaultValue);
        }

        public ConfigValue<Double> defineInRange(String name, double defaultValue, double min, double max) {
            range(min == -Double.MAX_VALUE, max == Double.MAX_VALUE, min, max);
            return add(name, defaultValue, raw -> raw instanceof Number n
                    ? Math.max(min, Math.min(max, n.doubleValue())) : defaultValue);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return list(name, defaultValue, elementValidator, false);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return list(name, defaultValue, elementValidator, true);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(levelComments, values);
        }

        private <T> ConfigValue<List<? extends T>> list(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator, boolean allowEmpty) {
            return add(name, defaultValue, raw -> {
                if (!(raw instanceof List<?> list)) {
                    return new ArrayList<>(defaultValue);
                }
                List<Object> kept = new ArrayList<>(list);
                kept.removeIf(elementValidator.negate());
                return kept.isEmpty() && !allowEmpty ? new ArrayList<>(defaultValue) : kept;
            });
        }

        private void range(boolean noMin, boolean noMax, Object min, Object max) {
            String line = noMax ? "Range: > " + min : noMin ? "Range: < " + max : "Range: " + min + " ~ " + max;
            comment = comment == null ? line : comment + "\n" + line;
        }

        private <T> ConfigValue<T> add(String name, T defaultValue, UnaryOperator<Object> corrector) {
            List<String> path = new ArrayList<>(current);
            path.add(name);
            ConfigValue<T> value = new ConfigValue<>(List.copyOf(path), defaultValue, comment, corrector);
            values.add(value);
            comment = null;
            return value;
        }
    }
}

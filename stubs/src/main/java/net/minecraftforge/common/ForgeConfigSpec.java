// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final Map<List<String>, UnaryOperator<Object>> correctors = new LinkedHashMap<>();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedConfig config;

    // Corrects every value, writes the comments and saves the file.
    @Override
    public void acceptConfig(CommentedConfig data) {
        // This runs on every load, where Forge corrects and saves only when some value is wrong.
        correctors.forEach((path, corrector) -> data.set(path, corrector.apply(data.get(path))));
        comments.forEach(data::setComment);
        if (data instanceof FileConfig file) {
            file.save();
        }
        config = data;
    }

    public class ConfigValue<T> {
        private final List<String> path;

        private ConfigValue(List<String> path) {
            this.path = path;
        }

        public T get() {
            // Before acceptConfig this throws NullPointerException; Forge throws
            // IllegalStateException for a config not yet loaded.
            return config.get(path);
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = lines.length == 0 ? null : String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            note(List.copyOf(path));
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        // The corrector turns what the file holds (null when missing) into the value kept.
        public <T> ConfigValue<T> define(String name, UnaryOperator<Object> corrector) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            note(key);
            spec.correctors.put(key, corrector);
            return spec.new ConfigValue<>(key);
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private void note(List<String> key) {
            if (comment != null) {
                spec.comments.put(key, comment);
            }
            comment = null;
        }
    }
}

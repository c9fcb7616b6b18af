// Stand-in for Minecraft's MutableComponent: literal or translated text plus appended parts; styles are dropped.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static Map<String, String> lang;
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_7220_(Component c) {
        siblings.add(c);
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting f) {
        return this;
    }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(args == null ? text : translate());
        siblings.forEach(c -> b.append(c.getString()));
        return b.toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    private String translate() {
        String f = lang().getOrDefault(text, text);
        Object[] a = Arrays.stream(args).map(o -> o instanceof Component c ? c.getString() : String.valueOf(o)).toArray();
        try {
            return String.format(f, a);
        } catch (IllegalFormatException e) {
            return f;
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>(Map.of("command.failed", "An unexpected error occurred trying to execute that command",
                    "command.unknown.argument", "Incorrect argument for command"));
            InputStream in = Thread.currentThread().getContextClassLoader()
                    .getResourceAsStream("assets/duskveil/lang/en_us.json");
            if (in != null) {
                lang.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        }
        return lang;
    }
}

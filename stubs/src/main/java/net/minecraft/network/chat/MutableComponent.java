// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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
        // The formatting is ignored here, whereas the game applies it to the component's style.
        return this;
    }

    @Override
    public String getString() {
        String s = args == null ? text : String.format(lang().getOrDefault(text, text),
                Arrays.stream(args).map(o -> o instanceof Component c ? c.getString() : String.valueOf(o)).toArray());
        for (Component c : siblings) {
            s += c.getString();
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new Gson().fromJson(new InputStreamReader(Component.class.getResourceAsStream("/assets/duskveil/lang/en_us.json"),
                    StandardCharsets.UTF_8), Map.class);
            lang.put("command.failed", "An unexpected error occurred trying to execute that command");
            lang.put("command.unknown.argument", "Incorrect argument for command");
        }
        return lang;
    }
}

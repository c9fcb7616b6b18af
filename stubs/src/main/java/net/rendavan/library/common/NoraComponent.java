// Replacement for the maker's library: NoraComponent.
package net.rendavan.library.common;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class NoraComponent {
    public static MutableComponent of(String text) {
        return Component.m_237113_(text);
    }

    public static MutableComponent of(String text, ChatFormatting format) {
        return of(text).m_130940_(format);
    }

    public static Line line(String text) {
        return new Line(text);
    }

    public record Line(String text) {
        public Component red() {
            return of(text, ChatFormatting.RED);
        }
    }
}

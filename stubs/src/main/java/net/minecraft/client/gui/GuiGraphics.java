// Stand-in for Minecraft's GuiGraphics: prints the text drawn on the HUD.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /**
     * The color is ignored; Minecraft draws the text in it.
     */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        System.out.println("[hud " + x + "," + y + (shadow ? " shadow" : "") + "] " + text.getString());
        return x + font.m_92852_(text);
    }
}

// Stand-in for Minecraft's SharedSuggestionProvider: what a command source offers to requirements.
package net.minecraft.commands;

public interface SharedSuggestionProvider {
    boolean m_6761_(int level);
}

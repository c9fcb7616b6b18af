// Stand-in for Minecraft's CommandBuildContext: the registries context an argument template is built with.
package net.minecraft.commands;

public interface CommandBuildContext {
}

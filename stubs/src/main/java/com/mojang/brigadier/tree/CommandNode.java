// Stand-in for Brigadier's CommandNode: a node of the command tree with its children, command and requirement.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public Command<S> getCommand() { return command; }

    public Collection<CommandNode<S>> getChildren() { return children.values(); }

    public boolean canUse(S source) { return requirement.test(source); }

    public void addChild(CommandNode<S> node) {
        CommandNode<S> child = children.putIfAbsent(node.getName(), node);
        if (child != null) {
            child.command = node.command != null ? node.command : child.command;
            node.getChildren().forEach(child::addChild);
        }
    }

    public Collection<CommandNode<S>> getRelevantNodes(StringReader input) {
        String word = input.getRemaining().split(" ", 2)[0];
        if (children.get(word) instanceof LiteralCommandNode<S> literal) {
            return List.of(literal);
        }
        return children.values().stream().filter(node -> node instanceof ArgumentCommandNode).toList();
    }

    public abstract String getName();

    public abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;
}

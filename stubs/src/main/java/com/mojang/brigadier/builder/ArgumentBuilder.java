// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

// a builder is also its own node of the command tree
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    public Command<S> command;
    public Predicate<S> requirement = source -> true;

    ArgumentBuilder(String name) {
        this.name = name;
    }

    public T then(ArgumentBuilder<S, ?> argument) {
        // A child with an existing name replaces it here, whereas Brigadier merges the two nodes.
        children.put(argument.name, argument);
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }
}

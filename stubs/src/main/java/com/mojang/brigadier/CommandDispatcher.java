// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns nothing in this stub, unlike Brigadier, whose register returns the built literal
     * node.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Redirects and forks are not followed here and no result consumer is called, unlike
     * Brigadier, which follows a node's redirect while parsing and runs forked contexts.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = parse(root, new StringReader(input), source, new Parse<>(null, Map.of(), null, List.of()));
        StringReader reader = parse.reader;
        if (reader.canRead() && parse.errors.size() == 1) {
            throw parse.errors.get(0);
        } else if (reader.canRead() && reader.getCursor() > 0) {
            throw BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(reader);
        } else if (reader.canRead() || parse.command == null) {
            throw BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);
        }
        return parse.command.run(new CommandContext<>(source, parse.arguments));
    }

    // like Brigadier's parseNodes: a literal matching the next word, else the arguments; the best parse
    // (complete first, then without errors), else the errors
    private Parse<S> parse(ArgumentBuilder<S, ?> node, StringReader original, S source, Parse<S> sofar) {
        ArgumentBuilder<S, ?> literal = node.children.get(original.getRemaining().split(" ", 2)[0]);
        List<CommandSyntaxException> errors = new ArrayList<>();
        Parse<S> best = null;
        for (ArgumentBuilder<S, ?> child : node.children.values()) {
            boolean relevant = literal instanceof LiteralArgumentBuilder ? child == literal
                    : child instanceof RequiredArgumentBuilder;
            if (!relevant || !child.requirement.test(source)) {
                continue;
            }
            StringReader reader = new StringReader(original);
            Map<String, Object> arguments = new HashMap<>(sofar.arguments);
            try {
                if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    arguments.put(child.name, argument.type.parse(reader));
                } else {
                    reader.setCursor(reader.getCursor() + child.name.length());
                }
                if (reader.canRead() && reader.peek() != ' ') {
                    throw BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
                }
            } catch (CommandSyntaxException e) {
                errors.add(e);
                continue;
            }
            Parse<S> potential = new Parse<>(reader, arguments, child.command, List.of());
            if (reader.canRead(2)) {
                reader.skip();
                potential = parse(child, reader, source, potential);
            }
            best = best == null || potential.rank() < best.rank() ? potential : best;
        }
        return best != null ? best : new Parse<>(original, sofar.arguments, sofar.command, errors);
    }

    private record Parse<S>(StringReader reader, Map<String, Object> arguments, Command<S> command,
            List<CommandSyntaxException> errors) {
        int rank() { return (reader.canRead() ? 2 : 0) + (errors.isEmpty() ? 0 : 1); }
    }
}

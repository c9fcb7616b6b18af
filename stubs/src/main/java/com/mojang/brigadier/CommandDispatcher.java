// Stand-in for Brigadier's CommandDispatcher: parses a command line along the tree and runs the deepest node's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = parse(root, new StringReader(input), source, new Parse<>(null, Map.of(), null, false, null));
        if (parse.reader.canRead() && parse.errors.size() == 1) {
            throw parse.errors.values().iterator().next();
        } else if (parse.reader.canRead() && parse.consumed) {
            throw BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(parse.reader);
        } else if (parse.reader.canRead() || parse.command == null) {
            throw BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.reader);
        }
        return parse.command.run(new CommandContext<>(source, parse.arguments));
    }

    // like Brigadier's parseNodes: the best child parse (complete first, then without errors), else the errors
    private Parse<S> parse(CommandNode<S> node, StringReader original, S source, Parse<S> sofar) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        Parse<S> best = null;
        for (CommandNode<S> child : node.getRelevantNodes(original)) {
            if (!child.canUse(source)) {
                continue;
            }
            StringReader reader = new StringReader(original);
            Map<String, Object> arguments = new LinkedHashMap<>(sofar.arguments);
            try {
                child.parse(reader, arguments);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
                }
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            Parse<S> potential = new Parse<>(reader, arguments, child.getCommand(), true, Map.of());
            if (reader.canRead(2)) {
                reader.skip();
                potential = parse(child, reader, source, potential);
            }
            best = best == null || potential.rank() < best.rank() ? potential : best;
        }
        return best != null ? best : new Parse<>(original, sofar.arguments, sofar.command, sofar.consumed, errors);
    }

    private record Parse<S>(StringReader reader, Map<String, Object> arguments, Command<S> command, boolean consumed,
            Map<CommandNode<S>, CommandSyntaxException> errors) {
        int rank() { return (reader.canRead() ? 2 : 0) + (errors.isEmpty() ? 0 : 1); }
    }
}

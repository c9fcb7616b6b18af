// Stand-in for Brigadier's BuiltInExceptionProvider.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

public class BuiltInExceptionProvider {
    /**
     * Each call builds a new type, while Brigadier returns one shared instance per kind.
     */
    private static SimpleCommandExceptionType simple(String text) {
        return new SimpleCommandExceptionType(new LiteralMessage(text));
    }

    public SimpleCommandExceptionType readerExpectedInt() { return simple("Expected integer"); }

    public SimpleCommandExceptionType dispatcherUnknownCommand() { return simple("Unknown command"); }

    public SimpleCommandExceptionType dispatcherUnknownArgument() { return simple("Incorrect argument for command"); }

    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() {
        return simple("Expected whitespace to end one argument, but found trailing data");
    }
}

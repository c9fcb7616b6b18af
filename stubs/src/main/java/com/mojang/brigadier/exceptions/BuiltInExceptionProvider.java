// Stand-in for Brigadier's BuiltInExceptionProvider: the built-in exception kinds used here, with Brigadier's texts.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

public class BuiltInExceptionProvider {
    private static SimpleCommandExceptionType simple(String text) {
        return new SimpleCommandExceptionType(new LiteralMessage(text));
    }

    private static DynamicCommandExceptionType invalid(String kind) {
        return new DynamicCommandExceptionType(value -> new LiteralMessage("Invalid " + kind + " '" + value + "'"));
    }

    private static Dynamic2CommandExceptionType bound(String side) {
        return new Dynamic2CommandExceptionType((found, bound) ->
                new LiteralMessage("Integer must not be " + side + " than " + bound + ", found " + found));
    }

    public Dynamic2CommandExceptionType integerTooLow() { return bound("less"); }

    public Dynamic2CommandExceptionType integerTooHigh() { return bound("more"); }

    public SimpleCommandExceptionType readerExpectedInt() { return simple("Expected integer"); }

    public DynamicCommandExceptionType readerInvalidInt() { return invalid("integer"); }

    public SimpleCommandExceptionType readerExpectedDouble() { return simple("Expected double"); }

    public DynamicCommandExceptionType readerInvalidDouble() { return invalid("double"); }

    public SimpleCommandExceptionType dispatcherUnknownCommand() { return simple("Unknown command"); }

    public SimpleCommandExceptionType dispatcherUnknownArgument() { return simple("Incorrect argument for command"); }

    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() {
        return simple("Expected whitespace to end one argument, but found trailing data");
    }
}

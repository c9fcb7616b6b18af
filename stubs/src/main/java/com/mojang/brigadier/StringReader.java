// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.function.IntPredicate;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public StringReader(StringReader other) {
        this(other.string);
        cursor = other.cursor;
    }

    public String getString() { return string; }

    public int getCursor() { return cursor; }

    public void setCursor(int cursor) { this.cursor = cursor; }

    public String getRemaining() { return string.substring(cursor); }

    public boolean canRead(int length) { return cursor + length <= string.length(); }

    public boolean canRead() { return canRead(1); }

    public char peek() { return string.charAt(cursor); }

    public void skip() { cursor++; }

    public String readUnquotedString() {
        return read(c -> c < 128 && (Character.isLetterOrDigit(c) || "_-.+".indexOf(c) >= 0));
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String number = read(c -> Character.isDigit(c) || c == '-' || c == '.');
        if (number.isEmpty()) {
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.readerExpectedInt().createWithContext(this);
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            cursor = start;
            // Brigadier throws its built-in readerInvalidInt here with this same text; this stub
            // throws a SimpleCommandExceptionType instead.
            throw new SimpleCommandExceptionType(new LiteralMessage("Invalid integer '" + number + "'"))
                    .createWithContext(this);
        }
    }

    private String read(IntPredicate allowed) {
        int start = cursor;
        while (canRead() && allowed.test(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }
}

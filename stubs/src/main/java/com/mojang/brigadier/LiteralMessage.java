// Stand-in for Brigadier's LiteralMessage.
package com.mojang.brigadier;

public record LiteralMessage(String text) implements Message {
    @Override
    public String getString() { return text; }
}

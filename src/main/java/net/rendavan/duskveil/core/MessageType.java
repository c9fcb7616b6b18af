package net.rendavan.duskveil.core;

public enum MessageType
{
    NONE,
    TITLE,
    SUBTITLE,
    CHAT,
    ACTIONBAR
}

/*
 * Five enum constants with no fields or methods; NONE has ordinal zero.
 */
package net.rendavan.duskveil.event;

public enum MessageType
{
    NONE,
    TITLE,
    SUBTITLE,
    CHAT,
    ACTIONBAR
}

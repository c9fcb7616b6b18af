/*
 * Why a night was marked; NONE means unmarked. The names are what gets saved.
 */
package net.rendavan.duskveil.core;

public enum TriggerType
{
    NONE,
    COMMAND,
    FULL_MOON,
    FIX_DAY,
    CHANCE
}

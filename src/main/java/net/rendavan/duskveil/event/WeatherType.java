/*
 * Four enum constants with no fields or methods; NONE has ordinal zero.
 */
package net.rendavan.duskveil.event;

public enum WeatherType
{
    NONE,
    SUNNY,
    RAIN,
    THUNDER
}

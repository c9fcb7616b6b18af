package net.rendavan.duskveil.core;

public enum WeatherType
{
    NONE,
    SUNNY,
    RAIN,
    THUNDER
}

/*
 * Event carrying the tide level, the time of the next wave and the wave count. The count is taken
 * when the event is built, so later changes do not affect it. The constructor is package-private.
 */
package net.rendavan.duskveil.spawner;

import net.minecraftforge.eventbus.api.Event;
import net.rendavan.duskveil.core.TideLevel;

public class SpawnWaveEvent extends Event
{
    private final TideLevel tide;
    private final int nextWave;
    private final int wave;
    
    SpawnWaveEvent(TideLevel tide, int nextWave)
    {
        this.tide = tide;
        this.nextWave = nextWave;
        this.wave = tide.getWaveCount();
    }
    
    public TideLevel tideLevel() {
        return this.tide;
    }
    
    public int getNextWave() {
        return this.nextWave;
    }
    
    public int getWaveCount() {
        return this.wave;
    }
}

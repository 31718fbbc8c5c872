/*
 * Declares accessors for setting, checking and advancing a forced poison tick count.
 */
package com.calmera.data;

public interface ForcedPoisonAccess {
    void calmera$setForcedPoisonTicks(int ticks);
    boolean calmera$isPoisonForced();

    void calmera$tickForcedPoison();
}

/*
 * Tracks research on one upgrade as a tick counter measured against the duration taken from its
 * type at construction.
 */
package com.calmera.strategy;

public class UpgradeResearchTask {
    public final ZergUpgradeType type;
    public int progress;
    public final int totalTime;

    public UpgradeResearchTask(ZergUpgradeType type) {
        this.type = type;
        this.totalTime = type.researchTimeTicks;
        this.progress = 0;
    }

    /** @return true if research completed this tick */
    public boolean tick() {
        progress++;
        // Because the check is >=, every call from completion onward also returns true.
        return progress >= totalTime;
    }

    public float getPercent() {
        return progress / (float) totalTime;
    }
}

// Stand-in for Minecraft 1.20.1's AnimationState (class_7094).
package net.minecraft;

import java.util.function.Consumer;

public class class_7094 {
    private long updatedAt = Long.MAX_VALUE; // milliseconds of animation progress at the last start/update
    private long timeRunning;

    public void method_41322(int age) { // start
        this.updatedAt = age * 1000L / 20L;
        this.timeRunning = 0L;
    }

    public void method_41324(int age) { // startIfNotRunning
        if (!this.method_41327()) this.method_41322(age);
    }

    public void method_41325() { this.updatedAt = Long.MAX_VALUE; } // stop

    public boolean method_41327() { return this.updatedAt != Long.MAX_VALUE; } // isRunning

    /** Advances the running time to the given animation progress (in ticks), scaled by the speed. */
    public void update(float animationProgress, float speedMultiplier) {
        if (!this.method_41327()) return;
        long now = (long) Math.floor(animationProgress * 1000.0F / 20.0F);
        this.timeRunning += (long) ((now - this.updatedAt) * speedMultiplier);
        this.updatedAt = now;
    }

    public void run(Consumer<class_7094> consumer) {
        if (this.method_41327()) consumer.accept(this);
    }

    public long getTimeRunning() { return this.timeRunning; }
}

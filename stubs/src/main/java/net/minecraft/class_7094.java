// Stand-in for Minecraft 1.20.1's AnimationState (class_7094).
package net.minecraft;

public class class_7094 {
    private long updatedAt = Long.MAX_VALUE;

    public void method_41322(int age) { this.updatedAt = age; } // start

    public void method_41324(int age) { // startIfNotRunning
        if (!this.method_41327()) this.method_41322(age);
    }

    public void method_41325() { this.updatedAt = Long.MAX_VALUE; } // stop

    public boolean method_41327() { return this.updatedAt != Long.MAX_VALUE; } // isRunning
}

// Stand-in for Minecraft 1.20.1's PrioritizedGoal (class_4135).
package net.minecraft;

import java.util.EnumSet;

/** A goal with its priority inside a GoalSelector, and whether it runs at present. */
public class class_4135 extends class_1352 {
    private final class_1352 goal;
    private final int priority;
    private boolean running;

    public class_4135(int priority, class_1352 goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** A running goal may be replaced by one with a lower priority number, if it can stop. */
    public boolean canBeReplacedBy(class_4135 other) {
        return this.canStop() && other.getPriority() < this.getPriority();
    }

    @Override public boolean method_6264() { return this.goal.method_6264(); }
    @Override public boolean method_6266() { return this.goal.method_6266(); }
    @Override public boolean canStop() { return this.goal.canStop(); }

    @Override
    public void method_6269() {
        if (this.running) return;
        this.running = true;
        this.goal.method_6269();
    }

    @Override
    public void method_6270() {
        if (!this.running) return;
        this.running = false;
        this.goal.method_6270();
    }

    @Override public boolean method_38846() { return this.goal.method_38846(); }
    @Override public void method_6268() { this.goal.method_6268(); }
    @Override public void method_6265(EnumSet<class_1352.class_4134> controls) { this.goal.method_6265(controls); }
    @Override public EnumSet<class_1352.class_4134> getControls() { return this.goal.getControls(); }

    public boolean isRunning() { return this.running; }

    public int getPriority() { return this.priority; }

    public class_1352 method_19058() { return this.goal; } // getGoal

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matches by instanceof, so a subclass that wraps an equal goal counts as equal in this
        // stub; the game's PrioritizedGoal also requires both objects to be of exactly the same
        // class.
        return o instanceof class_4135 other && this.goal.equals(other.goal);
    }

    @Override
    public int hashCode() { return this.goal.hashCode(); }

    @Override
    public String toString() { return "[" + this.priority + "] " + this.goal; }
}

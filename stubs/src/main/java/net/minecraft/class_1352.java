// Stand-in for Minecraft 1.20.1's Goal (class_1352).
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264(); // canStart

    public boolean method_6266() { return this.method_6264(); } // shouldContinue

    /** Whether a goal of higher priority may interrupt this one (vanilla canStop). */
    public boolean canStop() { return true; }

    public void method_6269() { } // start

    public void method_6270() { } // stop

    /** Goals answering true tick every server tick, the others every second tick. */
    public boolean method_38846() { return false; } // shouldRunEveryTick

    public void method_6268() { } // tick

    public void method_6265(EnumSet<class_4134> controls) { // setControls
        this.controls.clear();
        this.controls.addAll(controls);
    }

    public EnumSet<class_4134> getControls() { return this.controls; }

    protected int method_38847(int ticks) { // getTickCount
        return this.method_38846() ? ticks : method_38848(ticks);
    }

    protected static int method_38848(int serverTicks) { // toGoalTicks
        return -Math.floorDiv(-serverTicks, 2);
    }

    @Override
    public String toString() { return this.getClass().getSimpleName(); }

    // Goal$Control
    public enum class_4134 {
        field_18405, // MOVE
        field_18406, // LOOK
        field_18407, // JUMP
        field_18408; // TARGET
    }
}

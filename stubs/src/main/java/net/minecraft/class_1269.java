// Stand-in for Minecraft 1.20.1's ActionResult (class_1269).
package net.minecraft;

public enum class_1269 {
    field_5812, // SUCCESS
    field_21466, // CONSUME
    field_5811; // PASS

    /** SUCCESS and CONSUME: the action was taken. */
    public boolean isAccepted() { return this != field_5811; }
}

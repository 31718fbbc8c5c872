// Stand-in for Minecraft 1.20.1's Input (class_744).
package net.minecraft;

/** The player's movement input of this tick; the base class has no source and stays still. */
public class class_744 {
    public boolean field_3903; // sneaking
    public boolean field_3904; // jumping
    public float field_3905; // movementForward
    public boolean field_3906; // pressingRight
    public float field_3907; // movementSideways
    public boolean field_3908; // pressingLeft
    public boolean field_3909; // pressingBack
    public boolean field_3910; // pressingForward

    public void method_225(boolean slowDown, float slowDownFactor) { // tick
    }
}

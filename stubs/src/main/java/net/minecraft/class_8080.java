// Stand-in for Minecraft 1.20.1's LimbAnimator (class_8080).
package net.minecraft;

public class class_8080 {
    private float speed;
    private float pos;

    /**
     * Keeps no previous speed, unlike Minecraft's.
     */
    public void method_48568(float targetSpeed, float multiplier) { // updateLimbs
        this.speed += (targetSpeed - this.speed) * multiplier;
        this.pos += this.speed;
    }

    public float getSpeed() { return this.speed; }

    public float getPos() { return this.pos; }
}

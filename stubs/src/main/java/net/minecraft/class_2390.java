// Stand-in for Minecraft 1.20.1's DustParticleEffect (class_2390).
package net.minecraft;

import org.joml.Vector3f;

/** Coloured dust: an RGB colour with components 0..1 and a size between 0.01 and 4. */
public class class_2390 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    public class_2390(Vector3f color, float scale) {
        this.color = new Vector3f(color);
        this.scale = Math.max(0.01f, Math.min(4.0f, scale));
    }
}

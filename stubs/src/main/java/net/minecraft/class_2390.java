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

    public Vector3f method_33283() { return this.color; } // getColor

    public float method_33284() { return this.scale; } // getScale

    @Override
    public class_2396<class_2390> method_10295() { return class_2398.field_11212; } // getType

    @Override
    public String method_10293() { // asString
        return String.format(java.util.Locale.ROOT, "%s %.2f %.2f %.2f %.2f",
                class_7923.field_41180.method_10221(this.method_10295()), this.color.x(), this.color.y(), this.color.z(), this.scale);
    }
}

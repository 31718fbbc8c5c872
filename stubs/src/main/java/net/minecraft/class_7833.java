// Stand-in for Minecraft 1.20.1's RotationAxis (class_7833).
package net.minecraft;

import org.joml.Quaternionf;

/**
 * Builds quaternion rotations about an axis from radians or degrees.
 */
@FunctionalInterface
public interface class_7833 {
    class_7833 field_40714 = rad -> new Quaternionf().rotationX(rad); // POSITIVE_X
    class_7833 field_40716 = rad -> new Quaternionf().rotationY(rad); // POSITIVE_Y
    class_7833 field_40718 = rad -> new Quaternionf().rotationZ(rad); // POSITIVE_Z

    Quaternionf rotation(float rad);

    default Quaternionf rotationDegrees(float deg) {
        return this.rotation(deg * ((float) Math.PI / 180.0F));
    }
}

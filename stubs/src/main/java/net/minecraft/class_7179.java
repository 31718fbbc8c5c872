// Stand-in for Minecraft 1.20.1's Transformation (class_7179).
package net.minecraft;

import org.joml.Vector3f;

/** One animated channel of a bone: what it changes (target) and its keyframes in time order. */
public record class_7179(class_7179.class_7182 target, class_7186... keyframes) {

    // Transformation$Interpolation
    @FunctionalInterface
    public interface class_7180 {
        Vector3f apply(Vector3f dest, float delta, class_7186[] keyframes, int start, int end, float scale);
    }

    // Transformation$Target
    @FunctionalInterface
    public interface class_7182 {
        void apply(class_630 part, Vector3f value);
    }

    // Transformation$Interpolations
    public static class class_7181 {
        public static final class_7179.class_7180 field_37884 = (dest, delta, keyframes, start, end, scale) -> { // LINEAR
            Vector3f from = keyframes[start].target();
            Vector3f to = keyframes[end].target();
            return from.lerp(to, delta, dest).mul(scale);
        };
    }

    // Transformation$Targets
    public static class class_7183 {
        public static final class_7179.class_7182 field_37886 = class_630::translate; // TRANSLATE
        public static final class_7179.class_7182 field_37887 = class_630::rotate; // ROTATE
        public static final class_7179.class_7182 field_37888 = class_630::scale; // SCALE
    }
}

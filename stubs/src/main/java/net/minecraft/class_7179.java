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
        public static final class_7179.class_7180 field_37885 = (dest, delta, keyframes, start, end, scale) -> { // CUBIC
            Vector3f p0 = keyframes[Math.max(0, start - 1)].target();
            Vector3f p1 = keyframes[start].target();
            Vector3f p2 = keyframes[end].target();
            Vector3f p3 = keyframes[Math.min(keyframes.length - 1, end + 1)].target();
            return dest.set(
                    catmullRom(delta, p0.x(), p1.x(), p2.x(), p3.x()) * scale,
                    catmullRom(delta, p0.y(), p1.y(), p2.y(), p3.y()) * scale,
                    catmullRom(delta, p0.z(), p1.z(), p2.z(), p3.z()) * scale);
        };

        static float catmullRom(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2.0F * p1 + (p2 - p0) * t
                    + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * t * t
                    + (3.0F * p1 - p0 - 3.0F * p2 + p3) * t * t * t);
        }
    }

    // Transformation$Targets
    public static class class_7183 {
        public static final class_7179.class_7182 field_37886 = class_630::translate; // TRANSLATE
        public static final class_7179.class_7182 field_37887 = class_630::rotate; // ROTATE
        public static final class_7179.class_7182 field_37888 = class_630::scale; // SCALE
    }
}

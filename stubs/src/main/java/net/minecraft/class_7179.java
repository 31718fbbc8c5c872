// Stand-in for Minecraft 1.20.1's Transformation (class_7179).
package net.minecraft;

public class class_7179 {
    public interface class_7180 {} // Interpolation
    public interface class_7182 {} // Target
    // Transformation$Interpolations
    public static class class_7181 {
        public static class_7179.class_7180 field_37884; // LINEAR
    }
    // Transformation$Targets
    public static class class_7183 {
        public static class_7179.class_7182 field_37886; // TRANSLATE
        public static class_7179.class_7182 field_37887; // ROTATE
        public static class_7179.class_7182 field_37888; // SCALE
    }
}

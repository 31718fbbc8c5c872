// Stand-in for Minecraft 1.20.1's FoodComponent (class_4174).
package net.minecraft;

public class class_4174 {
    // FoodComponent$Builder
    public static class class_4175 {
        public class_4174.class_4175 method_19237(float arg0) { throw new UnsupportedOperationException("stand-in: saturationModifier"); } // saturationModifier
        public class_4174.class_4175 method_19238(int arg0) { throw new UnsupportedOperationException("stand-in: hunger"); } // hunger
        public class_4174.class_4175 method_19240() { throw new UnsupportedOperationException("stand-in: alwaysEdible"); } // alwaysEdible
        public class_4174 method_19242() { throw new UnsupportedOperationException("stand-in: build"); } // build
    }
}

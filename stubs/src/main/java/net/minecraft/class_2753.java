// Stand-in for Minecraft 1.20.1's DirectionProperty (class_2753).
package net.minecraft;

public class class_2753 extends class_2754<class_2350> {
    public static class_2753 method_11844(String arg0, java.util.function.Predicate arg1) { throw new UnsupportedOperationException("stand-in: of"); } // of
}

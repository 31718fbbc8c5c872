// Stand-in for Minecraft 1.20.1's HitResult (class_239).
package net.minecraft;

public abstract class class_239 {
    public class_239.class_240 method_17783() { throw new UnsupportedOperationException("stand-in: getType"); } // getType
    // HitResult$Type
    public enum class_240 {
        field_1331, field_1332, field_1333;
    }
}

// Stand-in for Minecraft 1.20.1's EntityType (class_1299).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static class_1299 field_6046; // ?
    public boolean method_20210(class_6862 arg0) { throw new UnsupportedOperationException("stand-in: isIn"); } // isIn
    public class_1297 method_5883(class_1937 arg0) { throw new UnsupportedOperationException("stand-in: create"); } // create
    public class_2561 method_5897() { throw new UnsupportedOperationException("stand-in: getName"); } // getName
    public class_1297 method_5899(class_3218 arg0, class_2487 arg1, java.util.function.Consumer arg2, class_2338 arg3, class_3730 arg4, boolean arg5, boolean arg6) { throw new UnsupportedOperationException("stand-in: spawn"); } // spawn
}

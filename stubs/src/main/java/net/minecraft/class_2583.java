// Stand-in for Minecraft 1.20.1's Style (class_2583).
package net.minecraft;

public class class_2583 {
    public class_2583 method_10949(class_2568 arg0) { throw new UnsupportedOperationException("stand-in: withHoverEvent"); } // withHoverEvent
    public class_2583 method_10958(class_2558 arg0) { throw new UnsupportedOperationException("stand-in: withClickEvent"); } // withClickEvent
    public class_2583 method_10977(class_124 arg0) { throw new UnsupportedOperationException("stand-in: withColor"); } // withColor
}

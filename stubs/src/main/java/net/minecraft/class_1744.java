// Stand-in for Minecraft 1.20.1's ArrowItem (class_1744).
package net.minecraft;

public class class_1744 extends class_1792 {
    public class_1665 method_7702(class_1937 arg0, class_1799 arg1, class_1309 arg2) { throw new UnsupportedOperationException("stand-in: createArrow"); } // createArrow
}

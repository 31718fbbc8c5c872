// Stand-in for Minecraft 1.20.1's GameOptions (class_315).
package net.minecraft;

public class class_315 {
    public class_304[] field_1852; // hotbarKeys
    public class_304 field_1886; // attackKey
    public class_304 field_1904; // useKey
    public class_5498 method_31044() { throw new UnsupportedOperationException("stand-in: getPerspective"); } // getPerspective
    public class_7172 method_42495() { throw new UnsupportedOperationException("stand-in: getMouseSensitivity"); } // getMouseSensitivity
}

// Stand-in for Minecraft 1.20.1's ClickEvent (class_2558).
package net.minecraft;

public class class_2558 {
    // ClickEvent$Action
    public enum class_2559 {
        field_11745;
    }
}

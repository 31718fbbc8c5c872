// Stand-in for Minecraft 1.20.1's HoverEvent (class_2568).
package net.minecraft;

public class class_2568 {
    // HoverEvent$Action
    public static class class_5247 {
        public static class_5247 field_24342; // ?
    }
}

// Stand-in for Minecraft 1.20.1's MapColor (class_3620).
package net.minecraft;

/**
 * Five map colours, each an id with its RGB value.
 */
public class class_3620 {
    public static final class_3620 field_16022 = new class_3620(8, 0xFFFFFF); // WHITE
    public static final class_3620 field_15987 = new class_3620(15, 0xD87F33); // ORANGE
    public static final class_3620 field_16014 = new class_3620(24, 0x7F3FB2); // PURPLE
    public static final class_3620 field_15977 = new class_3620(26, 0x664C33); // BROWN
    public static final class_3620 field_16009 = new class_3620(29, 0x191919); // BLACK

    public final int field_16021; // id
    public final int field_16011; // color

    private class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}

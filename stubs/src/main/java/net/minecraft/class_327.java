// Stand-in for Minecraft 1.20.1's TextRenderer (class_327).
package net.minecraft;

/** A fixed-width font: every shown character is 6 pixels wide, lines are 9 high; "§x" formatting codes take no room. */
public class class_327 {
    public static final int CHAR_WIDTH = 6;
    public final int field_2000 = 9; // fontHeight

    public int method_1727(String text) { // getWidth
        String shown = stripFormatting(text);
        return shown.codePointCount(0, shown.length()) * CHAR_WIDTH;
    }

    /** The text without its "§x" formatting codes, as it shows on screen. */
    public static String stripFormatting(String text) {
        return text == null ? "" : text.replaceAll("§.", "");
    }
}

// Stand-in for Minecraft 1.20.1's Formatting (class_124).
package net.minecraft;

public enum class_124 {
    field_1079('4', 0xAA0000), // DARK_RED
    field_1064('5', 0xAA00AA), // DARK_PURPLE
    field_1065('6', 0xFFAA00), // GOLD
    field_1080('7', 0xAAAAAA), // GRAY
    field_1060('a', 0x55FF55), // GREEN
    field_1075('b', 0x55FFFF), // AQUA
    field_1061('c', 0xFF5555), // RED
    field_1054('e', 0xFFFF55), // YELLOW
    field_1067('l', null), // BOLD
    field_1056('o', null); // ITALIC

    private final char code;
    private final Integer colorValue;

    class_124(char code, Integer colorValue) {
        this.code = code;
        this.colorValue = colorValue;
    }

    public boolean method_543() { return this.colorValue != null; } // isColor

    /** The section-sign code, as in Minecraft: GOLD gives "\u00a76". */
    @Override
    public String toString() { return "\u00a7" + this.code; }
}

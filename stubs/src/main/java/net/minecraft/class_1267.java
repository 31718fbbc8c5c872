// Stand-in for Minecraft 1.20.1's Difficulty (class_1267).
package net.minecraft;

public enum class_1267 {
    field_5801("peaceful"), // PEACEFUL
    field_5805("easy"), // EASY
    field_5802("normal"), // NORMAL
    field_5807("hard"); // HARD

    private final String name;

    class_1267(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int method_5461() { // getId
        return ordinal();
    }

    public static class_1267 method_5462(int id) { // byId
        return values()[Math.floorMod(id, values().length)];
    }
}

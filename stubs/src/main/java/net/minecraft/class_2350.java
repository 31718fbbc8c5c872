// Stand-in for Minecraft 1.20.1's Direction (class_2350).
package net.minecraft;

/**
 * Six directions with unit offsets, declared down, up, north, south, west, east. getFacing keeps
 * the first direction whose dot product beats every earlier one and the positive Float.MIN_VALUE,
 * so (1, 1, 0) gives up rather than east and (0, 0, 0) gives north. rotateYClockwise throws for up
 * and down.
 */
public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0), // DOWN
    field_11036("up", 0, 1, 0), // UP
    field_11043("north", 0, 0, -1), // NORTH
    field_11035("south", 0, 0, 1), // SOUTH
    field_11039("west", -1, 0, 0), // WEST
    field_11034("east", 1, 0, 0); // EAST

    private final String name;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    class_2350(String name, int offsetX, int offsetY, int offsetZ) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public int method_10148() { return this.offsetX; } // getOffsetX
    public int method_10164() { return this.offsetY; } // getOffsetY
    public int method_10165() { return this.offsetZ; } // getOffsetZ

    @Override
    public String method_15434() { return this.name; } // asString

    public class_2350.class_2351 method_10166() { // getAxis
        return this.offsetX != 0 ? class_2351.field_11048 : this.offsetY != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    /** The direction whose unit vector points most along (x, y, z); NORTH if none points along it at all. */
    public static class_2350 method_10142(double x, double y, double z) { // getFacing
        class_2350 best = field_11043;
        float bestDot = Float.MIN_VALUE;
        for (class_2350 dir : values()) {
            float dot = (float) (x * dir.offsetX + y * dir.offsetY + z * dir.offsetZ);
            if (dot > bestDot) {
                bestDot = dot;
                best = dir;
            }
        }
        return best;
    }

    public class_2350 method_10153() { // getOpposite
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    public class_2350 method_10170() { // rotateYClockwise
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    @Override
    public String toString() { return this.name; }

    // Direction$Axis
    public enum class_2351 implements class_3542 {
        field_11048("x"), // X
        field_11052("y"), // Y
        field_11051("z"); // Z

        private final String name;

        class_2351(String name) { this.name = name; }

        @Override
        public String method_15434() { return this.name; } // asString
    }

    // Direction$Type
    public enum class_2353 implements java.lang.Iterable<class_2350>, java.util.function.Predicate<class_2350> {
        field_11062(field_11043, field_11034, field_11035, field_11039), // HORIZONTAL
        field_11064(field_11036, field_11033); // VERTICAL

        private final java.util.List<class_2350> directions;

        class_2353(class_2350... directions) { this.directions = java.util.List.of(directions); }

        @Override
        public boolean test(class_2350 dir) { return dir != null && this.directions.contains(dir); }

        @Override
        public java.util.Iterator<class_2350> iterator() { return this.directions.iterator(); }
    }
}

// Stand-in for Minecraft 1.20.1's RaycastContext (class_3959).
package net.minecraft;

public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3959.class_3960 shapeType;
    private final class_3959.class_242 fluidHandling;
    private final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3959.class_3960 shapeType, class_3959.class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.entity = entity;
    }

    public class_243 method_17750() { // getStart
        return start;
    }

    public class_243 method_17747() { // getEnd
        return end;
    }

    /** Whether a ray of this context stops in a block of the given state (blocks count as full cubes). */
    boolean stopsAt(class_2680 state) {
        if (state.method_26215()) {
            return false;
        }
        if (state.method_51176()) {
            return fluidHandling.hitsFluids;
        }
        return true;
    }

    // RaycastContext$FluidHandling
    public enum class_242 {
        field_1348(false); // NONE

        final boolean hitsFluids;

        class_242(boolean hitsFluids) {
            this.hitsFluids = hitsFluids;
        }
    }

    // RaycastContext$ShapeType
    public enum class_3960 {
        field_17558; // COLLIDER
    }
}

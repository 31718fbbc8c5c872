// Stand-in for Minecraft 1.20.1's VoxelShapes (class_259).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    private class_259() {
    }

    public static class_265 method_1073() { return EMPTY; } // empty

    public static class_265 method_1077() { return FULL_CUBE; } // fullCube

    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { // cuboid
        if (minX >= maxX || minY >= maxY || minZ >= maxZ) return EMPTY;
        return new class_265(List.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    public static class_265 method_1084(class_265 first, class_265 second) { // union
        List<class_238> boxes = new ArrayList<>(first.method_1090());
        boxes.addAll(second.method_1090());
        return new class_265(boxes);
    }

    // whether the shape fills the whole unit cube (its boxes' volume, assumed not overlapping, is 1 and the bounds are the cube)
    static boolean isFullCube(class_265 shape) {
        if (shape.method_1110()) return false;
        class_238 bounds = shape.method_1107();
        if (bounds.field_1323 > 0 || bounds.field_1322 > 0 || bounds.field_1321 > 0
                || bounds.field_1320 < 1 || bounds.field_1325 < 1 || bounds.field_1324 < 1) return false;
        double volume = 0;
        for (class_238 b : shape.method_1090()) volume += b.method_17939() * b.method_17940() * b.method_17941();
        return volume >= 1.0 - 1.0E-7;
    }
}

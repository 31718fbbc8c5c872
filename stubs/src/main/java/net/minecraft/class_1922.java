// Stand-in for Minecraft 1.20.1's BlockView (class_1922).
package net.minecraft;

public interface class_1922 extends class_5539 {
    class_2586 method_8321(class_2338 pos); // getBlockEntity

    class_2680 method_8320(class_2338 pos); // getBlockState

    default class_3610 method_8316(class_2338 pos) { // getFluidState
        return method_8320(pos).method_26227();
    }

    /**
     * Walks the blocks the segment passes through, in order, and returns the first block that is
     * neither air nor (unless fluids are wanted) a liquid; every block counts as a full cube.
     */
    default class_3965 method_17742(class_3959 context) { // raycast
        // Minecraft returns a miss at once when start equals end; here a zero-length segment still
        // tests the block it starts in and can report a hit.
        class_243 start = context.method_17750();
        class_243 end = context.method_17747();
        double dx = end.field_1352 - start.field_1352;
        double dy = end.field_1351 - start.field_1351;
        double dz = end.field_1350 - start.field_1350;
        int x = (int) Math.floor(start.field_1352);
        int y = (int) Math.floor(start.field_1351);
        int z = (int) Math.floor(start.field_1350);
        int endX = (int) Math.floor(end.field_1352);
        int endY = (int) Math.floor(end.field_1351);
        int endZ = (int) Math.floor(end.field_1350);
        int stepX = dx > 0 ? 1 : dx < 0 ? -1 : 0;
        int stepY = dy > 0 ? 1 : dy < 0 ? -1 : 0;
        int stepZ = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        // Fraction of the segment needed to cross one block along each axis, and to the first boundary.
        double deltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double deltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double deltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double nextX = stepX == 0 ? Double.MAX_VALUE : deltaX * (stepX > 0 ? (x + 1 - start.field_1352) : (start.field_1352 - x));
        double nextY = stepY == 0 ? Double.MAX_VALUE : deltaY * (stepY > 0 ? (y + 1 - start.field_1351) : (start.field_1351 - y));
        double nextZ = stepZ == 0 ? Double.MAX_VALUE : deltaZ * (stepZ > 0 ? (z + 1 - start.field_1350) : (start.field_1350 - z));
        double t = 0.0;
        class_2350 side = class_2350.method_10142(-dx, -dy, -dz);
        int guard = Math.abs(endX - x) + Math.abs(endY - y) + Math.abs(endZ - z) + 1;
        for (int i = 0; i <= guard; i++) {
            class_2338 pos = new class_2338(x, y, z);
            if (context.stopsAt(method_8320(pos))) {
                // The hit point is where the segment enters the block's cell, not a point on the
                // block's real shape as in Minecraft.
                class_243 hit = new class_243(start.field_1352 + dx * t, start.field_1351 + dy * t, start.field_1350 + dz * t);
                return new class_3965(hit, side, pos, i == 0);
            }
            if (x == endX && y == endY && z == endZ) {
                break;
            }
            if (nextX <= nextY && nextX <= nextZ) {
                t = nextX;
                nextX += deltaX;
                x += stepX;
                side = class_2350.method_10142(-stepX, 0, 0);
            } else if (nextY <= nextZ) {
                t = nextY;
                nextY += deltaY;
                y += stepY;
                side = class_2350.method_10142(0, -stepY, 0);
            } else {
                t = nextZ;
                nextZ += deltaZ;
                z += stepZ;
                side = class_2350.method_10142(0, 0, -stepZ);
            }
            if (t > 1.0) {
                break;
            }
        }
        return class_3965.method_17778(end, class_2350.method_10142(-dx, -dy, -dz), class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350));
    }
}

// Stand-in for Minecraft 1.20.1's CollisionView (class_1941).
package net.minecraft;

public interface class_1941 extends class_1922 {
    /** True when no solid block (any block that is neither air nor a liquid, taken as a full cube) overlaps the box. */
    default boolean method_8587(class_1297 entity, class_238 box) { // isSpaceEmpty
        int minX = (int) Math.floor(box.field_1323);
        int minY = (int) Math.floor(box.field_1322);
        int minZ = (int) Math.floor(box.field_1321);
        int maxX = (int) Math.ceil(box.field_1320) - 1;
        int maxY = (int) Math.ceil(box.field_1325) - 1;
        int maxZ = (int) Math.ceil(box.field_1324) - 1;
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2680 state = method_8320(new class_2338(x, y, z));
                    if (!state.method_26215() && !state.method_51176()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}

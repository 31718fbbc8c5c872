// Stand-in for Minecraft 1.20.1's FluidTags (class_3486).
package net.minecraft;

public class class_3486 {
    public static final class_6862<class_3611> field_15517 = of("water"); // WATER
    public static final class_6862<class_3611> field_15518 = of("lava"); // LAVA

    private static class_6862<class_3611> of(String path) {
        return class_6862.method_40092(class_7924.field_41270, new class_2960("minecraft", path));
    }
}

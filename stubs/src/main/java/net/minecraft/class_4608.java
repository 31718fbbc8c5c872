// Stand-in for Minecraft 1.20.1's OverlayTexture (class_4608).
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = packUv(0, 10); // DEFAULT_UV

    public static int packUv(int u, int v) {
        return u | v << 16;
    }

    /** The red hurt tint (row 3) while the entity is hurt or dying, otherwise the plain row 10. */
    public static int getOverlay(class_1309 entity) {
        return packUv(0, entity.field_6235 > 0 || entity.field_6213 > 0 ? 3 : 10);
    }
}

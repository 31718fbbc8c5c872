/*
 * Supplies fixed material values through the class_1741 methods. Per-type durability and
 * protection are looked up by the index from type.method_48399().method_5927(), and the other
 * methods return constants, with ModItems.ZERG_SCALE as the method_7695 ingredient.
 */
package com.calmera.armor;

import com.calmera.item.ModItems;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public class ZergScaleArmorMaterial implements class_1741 {

    /**
     * Both arrays are indexed by method_5927(), and their four entries mean that index must be 0
     * to 3, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] BASE_DURABILITY = new int[]{13, 15, 16, 11};
    private static final int[] PROTECTION_VALUES = new int[]{2, 5, 6, 2};

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // Multiplies the base by 25: index 1 gives 15 * 25 = 375, and index 3 gives 11 * 25 = 275.
        return BASE_DURABILITY[type.method_48399().method_5927()] * 25;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return PROTECTION_VALUES[type.method_48399().method_5927()];
    }

    @Override
    public int method_7699() {
        return 15;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_14862;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.method_8091(ModItems.ZERG_SCALE);
    }

    @Override
    public String method_7694() {
        return "calmera:zerg_scale_armor";
    }

    @Override
    public float method_7700() {
        return 0.0f;
    }

    @Override
    public float method_24355() {
        return 0.0f;
    }
}

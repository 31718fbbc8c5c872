/*
 * Holds an immutable set of class_1802 item constants named NATURAL_DROPS, which callers can test
 * an item against. Set.of rejects null and duplicate elements when the class initializes, so
 * listing an item twice makes the class fail to load instead of the duplicate being ignored.
 */
package com.calmera.data;

import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

public class ConsumableByCreepItemsSet {
    /**
     * Lookups on this set take constant time on average, but its iteration order is unspecified,
     * so nothing should depend on the order written here.
     */
    public static final Set<class_1792> NATURAL_DROPS = Set.of(
            class_1802.field_8317,
            class_1802.field_8309,
            class_1802.field_8188,
            class_1802.field_8706,
            class_1802.field_8279,
            class_1802.field_8600,
            class_1802.field_17535,
            class_1802.field_17536,
            class_1802.field_17537,
            class_1802.field_17538,
            class_1802.field_17539,
            class_1802.field_17540,
            class_1802.field_8491,
            class_1802.field_8880,
            class_1802.field_17499,
            class_1802.field_17500,
            class_1802.field_17501,
            class_1802.field_17502,
            class_1802.field_17509,
            class_1802.field_17510,
            class_1802.field_17511,
            class_1802.field_17512,
            class_1802.field_17513,
            class_1802.field_17514,
            class_1802.field_42696,
            class_1802.field_17527,
            class_1802.field_17531,
            class_1802.field_17529,
            class_1802.field_17516,
            class_1802.field_17517,
            class_1802.field_16998,
            class_1802.field_37508,
            class_1802.field_17526,
            class_1802.field_8116,
            class_1802.field_8648,
            class_1802.field_17525
    );
}

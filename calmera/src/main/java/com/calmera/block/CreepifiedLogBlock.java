package com.calmera.block;

import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

/**
 * Log with an axis that leaf decay puts in place of logs. Hardness and resistance 2, and no mob
 * can spawn on it.
 */
public class CreepifiedLogBlock extends class_2465 {

    public CreepifiedLogBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16009)
                .method_9629(2.0F, 2.0F)
                .method_9626(class_2498.field_11547)
                .method_26235((state, world, pos, type) -> false));
    }
}

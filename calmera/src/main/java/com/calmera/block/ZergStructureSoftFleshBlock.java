/*
 * Plain class_2248 block with low method_9629 values of 0.4 and 3.0, class_3620.field_15987, and
 * sound class_2498.field_22139. It also has method_29292 and a method_26235 predicate returning
 * false.
 */
package com.calmera.block;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class ZergStructureSoftFleshBlock extends class_2248 {

    public ZergStructureSoftFleshBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_15987)
                .method_9629(0.4F, 3.0F)
                .method_9626(class_2498.field_22139)
                .method_29292()
                .method_26235((state, world, pos, type) -> false));
    }
}

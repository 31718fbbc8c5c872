/*
 * Plain class_2248 block with the highest method_9629 values here, 6.0 and 8.0. It has sound
 * class_2498.field_11544, method_29292, and a method_26235 predicate returning false.
 */
package com.calmera.block;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class ZergStructureBlackChitinBlock extends class_2248 {

    public ZergStructureBlackChitinBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16009)
                .method_9629(6.0F, 8.0F)
                .method_9626(class_2498.field_11544)
                .method_29292()
                .method_26235((state, world, pos, type) -> false));
    }
}

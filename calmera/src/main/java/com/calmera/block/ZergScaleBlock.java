/*
 * Plain class_2248 block with method_9629 values 3.0 and 6.0, class_3620.field_15977, sound
 * class_2498.field_22145, and method_29292. It has no method_26235 predicate.
 */
package com.calmera.block;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class ZergScaleBlock extends class_2248 {

    public ZergScaleBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_15977)
                .method_9629(3.0F, 6.0F)
                .method_9626(class_2498.field_22145)
                .method_29292());
    }
}

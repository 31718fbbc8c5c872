/*
 * Plain class_2248 block with method_9629 values 2.0 and 3.0, sound class_2498.field_11547, and
 * method_29292. It sets no method_26235 predicate.
 */
package com.calmera.block;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class DeadwoodPlanksBlock extends class_2248 {

    public DeadwoodPlanksBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16009)
                .method_9629(2.0F, 3.0F)
                .method_9626(class_2498.field_11547)
                .method_29292());
    }
}

/*
 * Bucket subclass that adds nothing, passing its fluid and settings straight to class_1755.
 */
package com.calmera.item;

import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_3611;

public class SpawningAcidBucketItem extends class_1755 {

    public SpawningAcidBucketItem(class_3611 fluid, class_1792.class_1793 settings) {
        super(fluid, settings);
    }
}

/*
 * Defines a harmful-category status effect that adds two -0.5 multiply-total modifiers, one to
 * class_5134.field_23719 and one to class_5134.field_23723, so that at amplifier 0 each attribute
 * is multiplied by 0.5.
 */
package com.calmera.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class HoneyedStatusEffect extends class_1291 {
    public HoneyedStatusEffect() {
        super(class_4081.field_18272, 15247422);
        method_5566(class_5134.field_23719, "7b7b9a9e-6c72-4e5a-a9d7-0e4f8f2d8a31", -0.5, class_1322.class_1323.field_6331);
        method_5566(class_5134.field_23723, "d2b5d4e1-8c3a-4f6b-b9e2-1a7c5d9f6248", -0.5, class_1322.class_1323.field_6331);
    }
}

/*
 * Classifies a stack as a spear when method_7960 reports false and its item (method_7909) is a
 * class_1835 or a HydraliskSpearItem.
 */
package com.calmera.util;

import com.calmera.item.HydraliskSpearItem;

import net.minecraft.class_1799;
import net.minecraft.class_1835;

public class SpearUtil {
    public static boolean isSpear(class_1799 stack) {
        if (stack.method_7960()) return false;
        return stack.method_7909() instanceof class_1835
                || stack.method_7909() instanceof HydraliskSpearItem;
    }
}

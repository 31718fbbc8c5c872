/*
 * Ground navigation that builds its paths with ZergLarvaNodeMaker in place of the default node
 * maker.
 */
package com.calmera.entity.ai;

import net.minecraft.class_13;
import net.minecraft.class_1308;
import net.minecraft.class_1409;
import net.minecraft.class_1937;

public class ZergLarvaNavigation extends class_1409 {

    public ZergLarvaNavigation(class_1308 mob, class_1937 world) {
        super(mob, world);
    }

    @Override
    protected class_13 method_6336(int range) {
        // The maker is stored in field_6678 and configured before class_13 is built from it.
        this.field_6678 = new ZergLarvaNodeMaker();
        this.field_6678.method_14(true);
        this.field_6678.method_20(true);      // tells MC: “I can swim”
        return new class_13(field_6678, range);
    }
}

package com.calmera.entity.ai;

import com.calmera.fluid.ModFluids;

import net.minecraft.class_14;
import net.minecraft.class_1950;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_7;
import net.minecraft.class_9;

/**
 * Lets a path node sit on ACID_BLOCK found in the column below. Otherwise it falls back to the
 * parent rules.
 */
public class ZergLarvaNodeMaker extends class_14 {

    @Override
    protected class_9 method_62(int x, int y, int z, int maxYStep,
                               double prevFeetY, class_2350 direction,
                               class_7 nodeType) {

        class_1950 level = this.field_20622;      // inherited from parent class

        // simple column scan 10 blocks down
        class_2338.class_2339 mutablepos = new class_2338.class_2339(x, y, z);
        int dropDistance = 0;
        // Checks at most 11 positions, y down to y-10, and stops above method_31607(). For
        // example, y=70 checks 70 through 60.
        for (int currentY = y; currentY > level.method_31607() && dropDistance <= 10; currentY--, dropDistance++) {
            mutablepos.method_10103(x, currentY, z);
            if (level.method_8320(mutablepos).method_27852(ModFluids.ACID_BLOCK)) {
                return this.method_13(x, currentY, z);      // acid found: use this node
            }
            // if we hit a solid block first, treat as normal drop
            if (!level.method_8320(mutablepos).method_26215()) {
                break;
            }
        }
        // otherwise behave exactly like vanilla
        return super.method_62(x, y, z, maxYStep, prevFeetY, direction, nodeType);
    }
}

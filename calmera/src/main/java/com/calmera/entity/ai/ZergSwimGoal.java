package com.calmera.entity.ai;

import com.calmera.entity.custom.ZergEntity;
import com.calmera.fluid.ModFluids;

import net.minecraft.class_1347;
import net.minecraft.class_3610;

/**
 * Swim goal that stays inactive while the mob stands in acid.
 */
public class ZergSwimGoal extends class_1347 {

    private final ZergEntity zerg;

    public ZergSwimGoal(ZergEntity zerg) {
        super(zerg);
        this.zerg = zerg;
    }

    /**
     * Returns true if the fluid at the mob's block position is still or flowing acid.
     */
    private boolean isInAcid() {
        // Only the block at the mob's position is checked, so acid below the feet or above the
        // head does not count.
        class_3610 fluidState = this.zerg.method_37908().method_8316(this.zerg.method_24515());
        return fluidState.method_39360(ModFluids.STILL_ACID) || fluidState.method_39360(ModFluids.FLOWING_ACID);
    }

    @Override
    public boolean method_6264() {
        if (isInAcid()) {
            return false;
        }
        return super.method_6264();
    }

    @Override
    public boolean method_6266() {
        // This is also checked while swimming, so the goal stops as soon as the mob enters acid.
        if (isInAcid()) {
            return false;
        }
        return super.method_6266();
    }
}

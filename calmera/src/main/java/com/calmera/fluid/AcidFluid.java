/*
 * Non-infinite flowing fluid with still and flowing variants that point at each other through
 * ModFluids, so both count as one fluid and render through ModFluids.ACID_BLOCK. The shared base
 * fixes spreading, replacement, tick rate and blast behaviour. The subclasses differ only in
 * whether the level is a stored property or a constant 8.
 */
package com.calmera.fluid;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2404;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

public abstract class AcidFluid extends class_3609 {
    @Override
    public boolean method_15780(class_3611 fluid) {
        // Accepting both variants lets still and flowing acid merge as the same fluid.
        return fluid == method_15751() || fluid == method_15750();
    }

    @Override
    protected boolean method_15737(class_1937 world) {
        return false; // Acid is inherently finite
    }

    @Override
    protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
        // Only states that carry a block entity look one up, so the drops for a block the acid
        // washes away include that block entity's data.
        class_2586 blockEntity = state.method_31709() ? world.method_8321(pos) : null;
        class_2248.method_9610(state, world, pos, blockEntity);
    }

    @Override
    protected int method_15733(class_4538 world) {
        return 4;
    }

    @Override
    protected int method_15739(class_4538 world) {
        return 1; // Tapered fall like water
    }

    @Override
    public boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
        // Returning false means no other fluid can replace acid in a cell.
        return false;
    }

    @Override
    public int method_15789(class_4538 world) {
        // Flow updates are scheduled every 5 ticks.
        return 5;
    }

    @Override
    protected float method_15784() {
        return 100.0f; // Extremely hard to destroy permanently
    }

    @Override
    public class_1792 method_15774() {
        return class_1802.field_8162;
    }

    /**
     * Flowing acid stores its level in the fluid-state property added here, which must be appended
     * or method_15779 could not read it.
     */
    public static class Flowing extends AcidFluid {
        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            builder.method_11667(field_15900);
        }

        @Override
        public class_3611 method_15750() {
            return ModFluids.FLOWING_ACID;
        }

        @Override
        public class_3611 method_15751() {
            return ModFluids.STILL_ACID;
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return false;
        }

        @Override
        public int method_15779(class_3610 state) {
            return state.method_11654(field_15900);
        }

        @Override
        protected class_2680 method_15790(class_3610 state) {
            // Converts the fluid level to the block's level property through the inherited helper,
            // so the block and fluid states stay in step.
            return ModFluids.ACID_BLOCK.method_9564()
                    .method_11657(class_2404.field_11278, method_15741(state));
        }
    }

    /**
     * Still acid has no level property and always reports the full level of 8.
     */
    public static class Still extends AcidFluid {
        @Override
        public class_3611 method_15750() {
            return ModFluids.FLOWING_ACID;
        }

        @Override
        public class_3611 method_15751() {
            return ModFluids.STILL_ACID;
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return true;
        }

        @Override
        public int method_15779(class_3610 state) {
            return 8;
        }

        @Override
        protected class_2680 method_15790(class_3610 state) {
            return ModFluids.ACID_BLOCK.method_9564()
                    .method_11657(class_2404.field_11278, method_15741(state));
        }
    }
}

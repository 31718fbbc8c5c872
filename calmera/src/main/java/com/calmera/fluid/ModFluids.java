/*
 * Registers the two acid fluid variants and the block that holds them as static fields, which run
 * when the class is first touched. The fluid fields come before ACID_BLOCK because the block is
 * built from STILL_ACID. The AcidFluid classes read these fields only later, when their methods
 * run.
 */
package com.calmera.fluid;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModFluids {
        public static final class_3609 STILL_ACID = class_2378.method_10230(class_7923.field_41173,
                        new class_2960("calmera", "acid"),
                        new AcidFluid.Still());

        public static final class_3609 FLOWING_ACID = class_2378.method_10230(class_7923.field_41173,
                        new class_2960("calmera", "flowing_acid"),
                        new AcidFluid.Flowing());

        public static final class_2248 ACID_BLOCK = class_2378.method_10230(
                        class_7923.field_41175,
                        new class_2960("calmera", "acid_block"),
                        new ZergAcidBlock(STILL_ACID,
                                        class_4970.class_2251.method_9630(class_2246.field_10382)
                                                        .method_9634().method_22488()
                                                        .method_42327()));

        /**
         * The print is a side effect, since the call's job is to force class initialisation.
         */
        public static void registerFluids() {
                // Triggers the static fields to load
                System.out.println("Registering Zerg Fluids for the Swarm!");
        }
}

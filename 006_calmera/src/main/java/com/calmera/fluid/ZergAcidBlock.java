/*
 * Acid fluid block that, on top of the normal fluid-block contact handling, eats organic items and
 * hurts living things that touch it. When a dropped item touches it, isBiomass decides whether the
 * item is food, carries one of three item tags, or has a name containing seed, flower, mushroom or
 * spore. A matching item is destroyed on the server. Living entities other than ZergEntity take 1
 * damage each time their age is a multiple of 10.
 */
package com.calmera.fluid;

import com.calmera.entity.custom.ZergEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3609;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ZergAcidBlock extends class_2404 {
    public ZergAcidBlock(class_3609 fluid, class_4970.class_2251 settings) {
        super(fluid, settings);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        super.method_9548(state, world, pos, entity);
        // Item entities always stop here, so a non-biomass item floats in the acid untouched and
        // never reaches the damage branch.
        if (entity instanceof class_1542 itemEntity) {
            class_1799 stack = itemEntity.method_6983();
            if (isBiomass(stack)) {
                // Only the server removes the item and plays the sound, and the whole stack goes
                // at once, whatever its count.
                if (!world.method_8608()) {
                    // Swarm consumes the biomass
                    world.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                            class_3417.field_19198,
                            class_3419.field_15245, 0.25f, 1.5f);

                    // We consume the item (remove it from the world)
                    itemEntity.method_31472();
                    System.out.println(
                            "Swarm consumed item stack: "
                                    + stack.method_7909().method_7848().getString());
                }
            }
            return;
        }

        if (!world.method_8608() && entity instanceof class_1309 livingEntity) {
            // Zerg entities are immune to the acid
            if (livingEntity instanceof ZergEntity) {
                return;
            }

            // Acid damages non-Zerg entities
            if (livingEntity.field_6012 % 10 == 0) {
                // With age counting ticks, the modulo check passes at ages 0, 10, 20 and so on, so
                // an entity standing in acid takes 1 damage every 10 ticks rather than every tick.
                livingEntity.method_5643(world.method_48963().method_48831(), 1.0f);
            }
        }
    }

    private boolean isBiomass(class_1799 stack) {
        // Always allow food items
        if (stack.method_7909().method_19263()) {
            return true;
        }

        // Allow standard organic blocks by tags
        if (stack.method_31573(class_3489.field_15528) ||
                stack.method_31573(class_3489.field_15558) ||
                stack.method_31573(class_3489.field_44591)) {
            return true;
        }

        // Common vegetation matched by item name
        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        // Only the path is tested, so ids from any namespace match; for example, the path
        // wheat_seeds contains seed and counts as biomass.
        return path.contains("seed") || path.contains("flower") ||
                path.contains("mushroom") || path.contains("spore");
    }
}

/*
 * Applies two effects when method_9591 runs for an entity on this block, both only where
 * world.field_9236 is false. Living entities whose type is in the calmera:zerg tag get a shared
 * speed modifier, and item entities holding an item from ConsumableByCreepItemsSet.NATURAL_DROPS
 * are removed. The superclass handler runs afterwards for every entity.
 */
package com.calmera.block.custom;

import com.calmera.data.ConsumableByCreepItemsSet;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class CreepBlock extends AbstractCreepBlock {

    /**
     * Amount 0.15 with operation class_1322.class_1323.field_6331. The single static instance is
     * what the check before adding compares against.
     */
    private static final class_1322 CREEP_SPEED_BOOST = new class_1322(
            "calmera.creep_speed_boost", 0.15, class_1322.class_1323.field_6331);

    /**
     * Only entity types in the calmera:zerg tag get the speed boost.
     */
    private static final class_6862<class_1299<?>> ZERG_TAG =
            class_6862.method_40092(class_7924.field_41266, class_2960.method_43902("calmera", "zerg"));

    /**
     * The final predicate returns false for every entity type.
     */
    public CreepBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16014)
                .method_9629(0.5f, 1.0f)
                .method_9626(class_2498.field_11545)
                .method_26235((state, world, pos, entityType) -> false));
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        if (!world.field_9236 && entity instanceof class_1309 living
                && living.method_5864().method_20210(ZERG_TAG)) {
            class_1324 speed = living.method_5996(class_5134.field_23719);
            // speed is null when the entity lacks that attribute. The method_6196 test stops a
            // second add on later calls.
            if (speed != null && !speed.method_6196(CREEP_SPEED_BOOST)) {
                speed.method_26835(CREEP_SPEED_BOOST);
            }
        }

        // Destroy naturally dropped items that wander onto creep
        if (!world.field_9236 && entity instanceof class_1542 itemEntity
                && ConsumableByCreepItemsSet.NATURAL_DROPS.contains(itemEntity.method_6983().method_7909())) {
            // Item entities whose item is not in NATURAL_DROPS are left in place.
            itemEntity.method_31472();
        }

        // Runs for every entity on both sides, after the checks above.
        super.method_9591(world, pos, state, entity);
    }
}

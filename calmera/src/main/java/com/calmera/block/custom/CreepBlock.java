/*
 * Creep block whose method_9591 acts on the entity it receives, on the server only. A class_1309
 * whose type is in the calmera:zerg tag gets CREEP_SPEED_BOOST on its class_5134.field_23719
 * attribute. A class_1542 whose stack item is in ConsumableByCreepItemsSet.NATURAL_DROPS has
 * method_31472 called. It inherits AbstractCreepBlock's CreepStorage restore on replacement.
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
     * A single shared modifier with value 0.15 and operation field_6331; the check below looks for
     * this same object.
     */
    public static final class_1322 CREEP_SPEED_BOOST = new class_1322(
            "calmera.creep_speed_boost", 0.15, class_1322.class_1323.field_6331);

    // Creep speed boost only applies to entity types in the zerg tag.
    private static final class_6862<class_1299<?>> ZERG_TAG =
            class_6862.method_40092(class_7924.field_41266, class_2960.method_43902("calmera", "zerg"));

    public CreepBlock() {
        // The predicate passed to method_26235 returns false for any state, world, position and
        // entity.
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16014)
                .method_9629(0.5f, 1.0f)
                .method_9626(class_2498.field_11545)
                .method_26235((state, world, pos, entity) -> false));
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        if (!world.field_9236 && entity instanceof class_1309) {
            class_1309 living = (class_1309) entity;
            boolean isZerg = living.method_5864().method_20210(ZERG_TAG);

            if (isZerg) {
                class_1324 attr = living.method_5996(class_5134.field_23719);
                // Skipped when attr is null; method_6196 is checked first so the same modifier is
                // not added again on later calls.
                if (attr != null && !attr.method_6196(CREEP_SPEED_BOOST)) {
                    attr.method_26835(CREEP_SPEED_BOOST);
                }
            }
        }

        // Only natural drops dissolve in the creep; other items are left alone.
        if (!world.field_9236 && entity instanceof class_1542) {
            class_1542 itemEntity = (class_1542) entity;
            if (ConsumableByCreepItemsSet.NATURAL_DROPS.contains(itemEntity.method_6983().method_7909())) {
                itemEntity.method_31472();
            }
        }

        // Runs on both sides and after both checks, whatever the entity type.
        super.method_9591(world, pos, state, entity);
    }
}

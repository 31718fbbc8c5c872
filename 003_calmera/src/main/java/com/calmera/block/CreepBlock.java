/*
 * Creep ground block. When an entity touches it and world.field_9236 is false, it does two things:
 * it adds one fixed speed modifier to living entities whose type has the calmera:zerg tag, and it
 * discards item entities whose item is in NATURAL_DROPS. Restoring the replaced block is inherited
 * from AbstractCreepBlock.
 */
package com.calmera.block;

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

/**
 * Ground creep. No mob can spawn on it, it speeds up entities tagged calmera:zerg, and it
 * destroys listed natural item drops that touch it.
 */
public class CreepBlock extends AbstractCreepBlock {

    /**
     * A single shared modifier with amount 0.15. Reusing this same instance is what lets the
     * method_6196 check below recognise it as already applied.
     */
    private static final class_1322 CREEP_SPEED_BOOST =
            new class_1322("calmera.creep_speed_boost", 0.15, class_1322.class_1323.field_6331);

    private static final class_6862<class_1299<?>> ZERG_TAG =
            class_6862.method_40092(class_7924.field_41266, class_2960.method_43902("calmera", "zerg"));

    public CreepBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16014)
                .method_9629(0.5F, 1.0F)
                .method_9626(class_2498.field_11545)
                .method_26235((state, world, pos, type) -> false));
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Both conditions must hold. A living entity whose type lacks the calmera:zerg tag gets no
        // boost.
        if (!world.field_9236 && entity instanceof class_1309 living
                && living.method_5864().method_20210(ZERG_TAG)) {
            class_1324 speed = living.method_5996(class_5134.field_23719);
            // The modifier is added only when method_6196 returns false. An entity that touches
            // the block on many ticks keeps one copy of the boost instead of stacking it.
            if (speed != null && !speed.method_6196(CREEP_SPEED_BOOST)) {
                speed.method_26835(CREEP_SPEED_BOOST);
            }
        }
        // Destroy natural drops that touch the creep
        if (!world.field_9236 && (Object) entity instanceof class_1542 itemEntity) {
            // Items outside NATURAL_DROPS are left on the block untouched.
            if (ConsumableByCreepItemsSet.NATURAL_DROPS.contains(itemEntity.method_6983().method_7909())) {
                itemEntity.method_31472();
            }
        }
        // The super call runs after both checks, for every entity kind.
        super.method_9591(world, pos, state, entity);
    }
}

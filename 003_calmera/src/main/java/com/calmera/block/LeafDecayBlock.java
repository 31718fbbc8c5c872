/*
 * Short-lived spreading block. Placing it schedules a tick one later. On that tick it turns each
 * of its six neighbours that has tag field_15503 into another LeafDecayBlock. Each neighbour that
 * has tag field_15475 is saved in CreepStorage and swapped for CREEPIFIED_LOG, and the block then
 * replaces itself with class_2246.field_10124. Each copy it places schedules its own tick, so the
 * change moves one block per tick through connected tagged blocks: a field_15503 block two steps
 * away is converted on the second tick.
 */
package com.calmera.block;

import com.calmera.world.CreepStorage;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

public class LeafDecayBlock extends class_2248 {

    public LeafDecayBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16022)
                .method_9629(0.0F, 0.0F)
                .method_26235((state, world, pos, type) -> false));
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
        if (!world.field_9236) {
            // Scheduling happens only where world.field_9236 is false, so no tick is queued on the
            // other side.
            world.method_39279(pos, this, 1);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(dir);
            class_2680 neighborState = world.method_8320(neighborPos);

            // Neighbours already of this class are skipped so they are not set again and
            // rescheduled.
            if (neighborState.method_26164(class_3481.field_15503) && !(neighborState.method_26204() instanceof LeafDecayBlock)) {
                world.method_8652(neighborPos, this.method_9564(), 3);
            } else if (neighborState.method_26164(class_3481.field_15475)) {
                // Ignore if already creep
                String path = class_7923.field_41175.method_10221(neighborState.method_26204()).method_12832();
                // Any neighbour whose registry path contains "creep" is skipped before anything is
                // stored.
                if (path.contains("creep")) continue;

                if (CreepStorage.get(world) != null) {
                    CreepStorage.get(world).remember(neighborPos, neighborState);
                }

                // The replacement starts as class_2246.field_10124 and changes only when
                // CREEPIFIED_LOG is non-null.
                class_2248 replacement = class_2246.field_10124;
                if (ModBlocks.CREEPIFIED_LOG != null) {
                    replacement = ModBlocks.CREEPIFIED_LOG;
                }

                // With the fallback still in place, no block is set.
                if (replacement != class_2246.field_10124) {
                    class_2680 newState = replacement.method_9564();
                    // The field_11459 value is copied only when the neighbour has that property.
                    // The log then keeps the neighbour's value, and otherwise it keeps its own
                    // default.
                    if (neighborState.method_28498(class_2465.field_11459)) {
                        newState = newState.method_11657(class_2465.field_11459, (class_2350.class_2351) neighborState.method_11654(class_2465.field_11459));
                    }
                    world.method_8652(neighborPos, newState, 3);
                }
            }
        }

        // Finally, remove self
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }
}

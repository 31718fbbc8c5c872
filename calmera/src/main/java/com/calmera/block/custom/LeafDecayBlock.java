/*
 * Spreads itself into neighbours in tag class_3481.field_15503 and turns neighbours in
 * class_3481.field_15475 into ModBlocks.CREEPIFIED_LOG. On the server, placement calls
 * world.method_39279(pos, this, 1). method_9588 handles each class_2350 neighbour, records each
 * replaced field_15475 state in CreepStorage, and finally sets its own position to
 * class_2246.field_10124's default state.
 */
package com.calmera.block.custom;

import com.calmera.block.ModBlocks;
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
        // method_9629 gets 0 and 0, and the method_26235 predicate returns false for every input.
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16022)
                .method_9629(0.0f, 0.0f)
                .method_26235((state, world, pos, type) -> false));
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
        if (!world.field_9236) {
            world.method_39279(pos, this, 1);
        }
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(dir);
            class_2680 neighborState = world.method_8320(neighborPos);

            // Neighbours that are already LeafDecayBlock are left as they are; any other
            // field_15503 neighbour becomes this block's default state.
            if (neighborState.method_26164(class_3481.field_15503) && !(neighborState.method_26204() instanceof LeafDecayBlock)) {
                world.method_8652(neighborPos, this.method_9564(), 3);
            }
            else if (neighborState.method_26164(class_3481.field_15475)) {
                // Only the id path is checked, not the namespace. minecraft:oak_log gives oak_log
                // and is converted, while calmera:creepified_log contains creep and is skipped, so
                // a converted neighbour is not converted again.
                String path = class_7923.field_41175.method_10221(neighborState.method_26204()).method_12832();
                if (!path.contains("creep")) {
                    if (CreepStorage.get(world) != null) {
                        // The original state is stored before it is overwritten, so CreepStorage
                        // keeps what stood at neighborPos.
                        CreepStorage.get(world).remember(neighborPos, neighborState);
                    }
                    class_2248 creepLog = ModBlocks.CREEPIFIED_LOG;
                    if (creepLog != null && creepLog != class_2246.field_10124) {
                        class_2680 newState = creepLog.method_9564();
                        // Copies field_11459 only when the neighbour has it; CREEPIFIED_LOG is a
                        // class_2465, so its default state has that property.
                        if (neighborState.method_28498(class_2465.field_11459)) {
                            newState = newState.method_11657(class_2465.field_11459, neighborState.method_11654(class_2465.field_11459));
                        }
                        world.method_8652(neighborPos, newState, 3);
                    }
                }
            }
        }
        // Runs after every class_2350 value is handled, so one call converts all neighbours and
        // then replaces this block itself.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }
}

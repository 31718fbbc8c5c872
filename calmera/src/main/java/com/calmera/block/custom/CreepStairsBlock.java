/*
 * Stairs-type creep variant on class_2510 that, on the server, writes back the state CreepStorage
 * holds for its position when newState is a different block.
 */
package com.calmera.block.custom;

import com.calmera.world.CreepStorage;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

public class CreepStairsBlock extends class_2510 {

    public CreepStairsBlock() {
        // Passes the default state of class_2246.field_10340 to the class_2510 constructor;
        // ZERG_SCALE_BLOCK copies its settings from the same field.
        super(class_2246.field_10340.method_9564(), class_4970.class_2251.method_9637()
                .method_9629(0.5f, 1.0f)
                .method_9626(class_2498.field_11545)
                .method_22488());
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!world.field_9236 && world instanceof class_3218) {
            if (!newState.method_27852(this)) {
                class_3218 serverWorld = (class_3218) world;
                CreepStorage storage = CreepStorage.get(serverWorld);
                // Restores whenever a stored state exists and newState is another block, with no
                // check of what newState is, unlike AbstractCreepBlock.
                class_2680 restore = storage.forget(pos);
                if (restore != null) {
                    serverWorld.method_8652(pos, restore, 3);
                }
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}

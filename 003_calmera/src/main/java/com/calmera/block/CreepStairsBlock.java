/*
 * Creep stairs on class_2510. When world.field_9236 is false and newState stops being this block,
 * it sets the state that CreepStorage.forget returns for pos back with flag 3, whatever newState
 * is. It sends no hatchery alert, and the restore runs before the super call.
 */
package com.calmera.block;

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
        // The stairs are based on the default state of class_2246.field_10340. No method_31710
        // value or method_26235 predicate is set here, unlike the slab.
        super(class_2246.field_10340.method_9564(), class_4970.class_2251.method_9637()
                .method_9629(0.5F, 1.0F)
                .method_9626(class_2498.field_11545)
                .method_22488());
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Property changes that keep this block skip the restore. Only a class_3218 world can be
        // passed to CreepStorage.get.
        if (!world.field_9236 && world instanceof class_3218 serverWorld && !newState.method_27852(this)) {
            CreepStorage storage = CreepStorage.get(serverWorld);
            class_2680 original = storage.forget(pos);
            if (original != null) {
                serverWorld.method_8652(pos, original, 3);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}

/*
 * Slab-type creep variant on class_2482 that, on the server, writes back the state CreepStorage
 * holds for its position when newState is a different block.
 */
package com.calmera.block.custom;

import com.calmera.world.CreepStorage;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class CreepSlabBlock extends class_2482 {

    public CreepSlabBlock() {
        // Uses the same color, method_9629 values and always-false method_26235 predicate as
        // CreepBlock, plus method_22488, which CreepBlock does not call.
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16014)
                .method_9629(0.5f, 1.0f)
                .method_9626(class_2498.field_11545)
                .method_22488()
                .method_26235((state, world, pos, entity) -> false));
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!world.field_9236 && world instanceof class_3218) {
            if (!newState.method_27852(this)) {
                class_3218 serverWorld = (class_3218) world;
                CreepStorage storage = CreepStorage.get(serverWorld);
                // A null result means nothing is restored. If a state S was stored for pos,
                // replacing the slab with anything but this block writes S back to pos whatever
                // newState is.
                class_2680 restore = storage.forget(pos);
                if (restore != null) {
                    serverWorld.method_8652(pos, restore, 3);
                }
            }
        }
        // As in CreepCarpetBlock, super runs after the restore.
        super.method_9536(state, world, pos, newState, moved);
    }
}

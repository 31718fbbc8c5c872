/*
 * Creep slab on class_2482. It has the method_26235 predicate returning false, as CreepBlock does.
 * When world.field_9236 is false and newState stops being this block, it takes the state
 * CreepStorage.forget returns for pos and sets it back with flag 3. Any newState triggers this,
 * not just one that method_26215 accepts, and no hatchery alert is sent.
 */
package com.calmera.block;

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
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16014)
                .method_9629(0.5F, 1.0F)
                .method_9626(class_2498.field_11545)
                .method_22488()
                .method_26235((state, world, pos, type) -> false));
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // CreepStorage.get needs a class_3218, so only such worlds get this far. A change that
        // keeps this block, such as altering its own properties, restores nothing.
        if (!world.field_9236 && world instanceof class_3218 serverWorld && !newState.method_27852(this)) {
            CreepStorage storage = CreepStorage.get(serverWorld);
            class_2680 original = storage.forget(pos);
            if (original != null) {
                serverWorld.method_8652(pos, original, 3);
            }
        }
        // The restore runs before super.method_9536, the opposite order to AbstractCreepBlock and
        // CreepifiedLogBlock.
        super.method_9536(state, world, pos, newState, moved);
    }
}

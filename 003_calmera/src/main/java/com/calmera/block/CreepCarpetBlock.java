/*
 * Thin creep layer on class_2577 that restores a block saved in CreepStorage. When
 * world.field_9236 is false and method_27852 shows that newState is no longer this block, it sets
 * the state that forget returns for pos back with flag 3. It does this whatever newState is, so it
 * is not limited to air, and it sends no hatchery alert.
 */
package com.calmera.block;

import com.calmera.world.CreepStorage;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2577;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

public class CreepCarpetBlock extends class_2577 {

    public CreepCarpetBlock() {
        super(class_4970.class_2251.method_9637()
                .method_9629(0.1F, 0.5F)
                .method_9626(class_2498.field_11545)
                .method_22488());
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld && !newState.method_27852(this)) {
            CreepStorage storage = CreepStorage.get(serverWorld);
            // A null result means nothing was saved for pos, and the block is then left as
            // newState.
            class_2680 original = storage.forget(pos);
            if (original != null) {
                serverWorld.method_8652(pos, original, 3);
            }
        }
        // Restoring happens before this super call, the reverse of the order in
        // AbstractCreepBlock.
        super.method_9536(state, world, pos, newState, moved);
    }
}

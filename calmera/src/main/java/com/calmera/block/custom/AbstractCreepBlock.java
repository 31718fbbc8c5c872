/*
 * Base for creep blocks that reacts, on the server, when the state at its position is replaced. It
 * notifies HatcheryBehavior, and if the new state is a different block it takes the position's
 * entry out of CreepStorage and may write the stored state back.
 */
package com.calmera.block.custom;

import com.calmera.structures.HatcheryBehavior;
import com.calmera.world.CreepStorage;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

public abstract class AbstractCreepBlock extends class_2248 {

    protected AbstractCreepBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        super.method_9536(state, world, pos, newState, moved);

        if (!world.field_9236 && world instanceof class_3218) {
            class_3218 serverWorld = (class_3218) world;
            // Called for every server-side replacement, including ones where newState is still
            // this block.
            HatcheryBehavior.alertRegenerationNeed(pos, serverWorld);
            if (!newState.method_27852(this)) {
                boolean isDestroyedByNaturalCauses = newState.method_26215() || newState.method_27852(class_2246.field_10036);
                CreepStorage storage = CreepStorage.get(serverWorld);
                // forget runs whenever the block changes, so the entry is dropped even when it is
                // not restored. For example, if newState is neither method_26215() nor
                // field_10036, the entry is lost and pos keeps newState.
                class_2680 restore = storage.forget(pos);
                if (restore != null && isDestroyedByNaturalCauses) {
                    serverWorld.method_8652(pos, restore, 3);
                }
            }
        }
    }
}

package com.calmera.block;

import com.calmera.structures.HatcheryBehavior;
import com.calmera.world.CreepStorage;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

/**
 * Shared base class for every block that belongs to the spreading Creep
 * structure: alerts the hatchery regeneration system when the block is
 * replaced, and restores whatever block was originally there from
 * {@link CreepStorage} when the creep block is replaced by air.
 */
public abstract class AbstractCreepBlock extends class_2248 {

    protected AbstractCreepBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Runs on every replacement of a creep block. super runs first; client worlds and anything
     * that is not a server world stop here before any storage lookup.
     */
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        super.method_9536(state, world, pos, newState, moved);
        if (world.field_9236 || !(world instanceof class_3218 serverWorld)) return;

        // Alert the surrounding area for regeneration (handles break + explosion)
        HatcheryBehavior.alertRegenerationNeed(pos, serverWorld);

        // Restore the original block when this block is removed and left as air
        if (!newState.method_27852(this)) {
            // The saved block is removed from storage on any change to a different block, but only
            // put back when the new state is air. A non-air replacement discards it for good.
            CreepStorage storage = CreepStorage.get(serverWorld);
            class_2680 original = storage.forget(pos);
            if (original != null && newState.method_26215()) {
                serverWorld.method_8652(pos, original, 3);
            }
        }
    }
}

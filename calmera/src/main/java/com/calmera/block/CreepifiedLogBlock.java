package com.calmera.block;

import com.calmera.world.CreepStorage;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

/**
 * Log with an axis that leaf decay puts in place of logs. Hardness and resistance 2, and no mob
 * can spawn on it.
 */
public class CreepifiedLogBlock extends class_2465 {

    public CreepifiedLogBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16009)
                .method_9629(2.0F, 2.0F)
                .method_9626(class_2498.field_11547)
                .method_26235((state, world, pos, type) -> false));
    }

    /**
     * Leaf decay saved the log this block replaced: as for the creep blocks, it is forgotten when
     * another block takes this one's place, and put back when that block is air.
     */
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        super.method_9536(state, world, pos, newState, moved);
        if (world.field_9236 || !(world instanceof class_3218 serverWorld) || newState.method_27852(this)) return;
        class_2680 original = CreepStorage.get(serverWorld).forget(pos);
        if (original != null && newState.method_26215()) {
            serverWorld.method_8652(pos, original, 3);
        }
    }
}

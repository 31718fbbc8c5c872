/*
 * Defines the two non-head pieces of the hydralisk structure, told apart by the PART property and
 * aligned by a FACING copied from the head. HydraliskHeadBlock creates them directly, and
 * method_9558 always reports false. Breaking either piece uses findOrigin to step back to the head
 * and, if the head is still there, removes the whole structure through
 * HydraliskHeadBlock.removeStructure. Shape and pick-item behaviour mirror the head.
 */
package com.calmera.block.custom;

import com.calmera.block.ModBlocks;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class HydraliskHeadPartBlock extends class_2248 {
    public static final class_2753 FACING = class_2753.method_11844("facing", class_2350.class_2353.field_11062);
    /**
     * MIDDLE is the default, as set in the constructor.
     */
    public static final class_2754<Part> PART = class_2754.method_11850("part", Part.class);

    public HydraliskHeadPartBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(PART, Part.MIDDLE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, PART);
    }

    /**
     * The strings from method_15434 name the property values, so renaming them changes how states
     * are named.
     */
    public enum Part implements class_3542 {
        MIDDLE("middle"),
        END("end");

        private final String name;

        Part(String name) { this.name = name; }

        @Override
        public String method_15434() { return name; }
    }

    /**
     * Returns the origin position (where placed by the player) given this part's position and state.
     */
    public static class_2338 findOrigin(class_2338 partPos, class_2680 state) {
        class_2350 facing = state.method_11654(FACING);
        // Example: the head at (0,64,0) faces east. The END part at (1,64,0) steps west to
        // (0,64,0), and the MIDDLE part at (-1,64,0) steps east to the same spot.
        return switch (state.method_11654(PART)) {
            case MIDDLE -> partPos.method_10093(facing);           // middle pass at offset(-1) → origin at +1
            case END -> partPos.method_10093(facing.method_10153()); // end at offset(+1) → origin at -1
        };
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        if (!world.field_9236) {
            class_2338 origin = findOrigin(pos, state);
            class_2680 originState = world.method_8320(origin);
            // The block at the computed origin may no longer be the head, so it is checked first.
            // The head's own FACING is passed on.
            if (originState.method_27852(ModBlocks.HYDRALISK_HEAD)) {
                HydraliskHeadBlock.removeStructure(world, origin,
                        originState.method_11654(HydraliskHeadBlock.FACING), !player.method_7337());
            } else {
                // With no head found, only this part is cleared and nothing drops.
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            }
        }
    }

    // Partial block: lower half only
    private static final class_265 HALF_BLOCK_SHAPE =
            method_9541(0, 0, 0, 16, 8, 16);

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return false; // parts are only placed by HydraliskHeadBlock when the head is placed
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world,
            class_2338 pos, class_3726 context) {
        return HALF_BLOCK_SHAPE;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world,
            class_2338 pos, class_3726 context) {
        return HALF_BLOCK_SHAPE;
    }

    @Override
    public class_1799 method_9574(class_1922 world, class_2338 pos, class_2680 state) {
        // Gives the head item rather than this block's own item.
        return new class_1799(ModBlocks.HYDRALISK_HEAD.method_8389());
    }
}

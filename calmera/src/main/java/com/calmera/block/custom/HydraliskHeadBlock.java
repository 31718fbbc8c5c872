/*
 * Builds a three-block structure in a line: the head at the origin, a MIDDLE part one step behind
 * its facing and an END part one step ahead. method_9605 rejects placement unless all three
 * positions are empty. After placement, method_9567 writes both parts on the side where field_9236
 * is false. Breaking the head, or a part through HydraliskHeadPartBlock.findOrigin, goes to
 * removeStructure. That method clears the pieces and can drop one head item. getPartPositions,
 * method_9567, removeStructure and findOrigin must keep the same offsets.
 */
package com.calmera.block.custom;

import com.calmera.block.ModBlocks;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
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
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import org.jetbrains.annotations.Nullable;

public class HydraliskHeadBlock extends class_2248 {
    /**
     * The part block uses an identical property, so the head's facing is copied to both parts
     * unchanged.
     */
    public static final class_2753 FACING = class_2753.method_11844("facing", class_2350.class_2353.field_11062);

    public HydraliskHeadBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 facing = ctx.method_8042();
        class_2338 origin = ctx.method_8037();
        // Returning null means no state is placed, so a blocked line never leaves a lone head.
        if (!canPlaceStructure(ctx.method_8045(), origin, facing)) return null;
        return this.method_9564().method_11657(FACING, facing);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        if (world.field_9236) return;
        class_2350 facing = state.method_11654(FACING);
        // Place the two part blocks behind and in front of the head
        class_2338 middlePassPos = pos.method_10093(facing.method_10153());
        world.method_8652(middlePassPos, ModBlocks.HYDRALISK_HEAD_PART.method_9564()
                .method_11657(HydraliskHeadPartBlock.FACING, facing)
                .method_11657(HydraliskHeadPartBlock.PART, HydraliskHeadPartBlock.Part.MIDDLE), 3);
        class_2338 endPassPos = pos.method_10093(facing);
        world.method_8652(endPassPos, ModBlocks.HYDRALISK_HEAD_PART.method_9564()
                .method_11657(HydraliskHeadPartBlock.FACING, facing)
                .method_11657(HydraliskHeadPartBlock.PART, HydraliskHeadPartBlock.Part.END), 3);
    }

    /**
     * Checks the origin first, then each part position. Any non-empty position fails the whole
     * placement.
     */
    public static boolean canPlaceStructure(class_1922 world, class_2338 origin, class_2350 facing) {
        if (!world.method_8320(origin).method_26215()) return false;
        for (class_2338 pos : getPartPositions(origin, facing)) {
            if (!world.method_8320(pos).method_26215()) return false;
        }
        return true;
    }

    /**
     * Returns the END position, then the MIDDLE position.
     */
    public static class_2338[] getPartPositions(class_2338 origin, class_2350 facing) {
        return new class_2338[] {
            origin.method_10093(facing),
            origin.method_10093(facing.method_10153())
        };
    }

    /**
     * Each position is cleared only if it still holds the expected block, so a block that replaced
     * a part survives. When drop is true, one head item spawns at the origin even if the head was
     * already gone.
     */
    public static void removeStructure(class_1937 world, class_2338 origin, class_2350 facing, boolean drop) {
        class_2338 middlePass = origin.method_10093(facing.method_10153());
        class_2338 endPass = origin.method_10093(facing);
        if (world.method_8320(middlePass).method_27852(ModBlocks.HYDRALISK_HEAD_PART)) {
            world.method_8652(middlePass, class_2246.field_10124.method_9564(), 3);
        }
        if (world.method_8320(endPass).method_27852(ModBlocks.HYDRALISK_HEAD_PART)) {
            world.method_8652(endPass, class_2246.field_10124.method_9564(), 3);
        }
        if (world.method_8320(origin).method_27852(ModBlocks.HYDRALISK_HEAD)) {
            world.method_8652(origin, class_2246.field_10124.method_9564(), 3);
        }
        if (drop) {
            method_9577(world, origin, new class_1799(ModBlocks.HYDRALISK_HEAD.method_8389()));
        }
    }

    // Partial block: lower half only (origin block)
    private static final class_265 HALF_BLOCK_SHAPE =
            method_9541(0, 0, 0, 16, 8, 16);

    /**
     * Both shape methods return the same lower-half box (0 to 8 of 16 high), so the outline and
     * the collision match.
     */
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
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        if (!world.field_9236) {
            // The drop flag is the negation of player.method_7337, so no item drops when it is
            // true.
            removeStructure(world, pos, state.method_11654(FACING), !player.method_7337());
        }
    }

    @Override
    public class_1799 method_9574(class_1922 world, class_2338 pos, class_2680 state) {
        // Returns the head item.
        return new class_1799(ModBlocks.HYDRALISK_HEAD.method_8389());
    }
}

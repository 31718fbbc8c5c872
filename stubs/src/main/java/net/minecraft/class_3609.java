// Stand-in for Minecraft 1.20.1's FlowableFluid (class_3609).
package net.minecraft;

/**
 * Fluids that spread: a state carries level and falling, and each scheduled tick refreshes a
 * non-source cell from its neighbours, then flows down or sideways.
 */
public abstract class class_3609 extends class_3611 {
    public static final class_2746 field_15902 = class_2746.method_11825("falling"); // FALLING
    public static final class_2758 field_15900 = class_2758.method_11867("level", 1, 8); // LEVEL

    @Override
    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) { // appendProperties
        builder.method_11667(field_15902);
    }

    public abstract class_3611 method_15750(); // getFlowing

    public abstract class_3611 method_15751(); // getStill

    public class_3610 method_15728(int level, boolean falling) { // getFlowing
        return method_15750().method_15785().method_11657(field_15900, level).method_11657(field_15902, falling);
    }

    public class_3610 method_15729(boolean falling) { // getStill
        return method_15751().method_15785().method_11657(field_15902, falling);
    }

    protected abstract boolean method_15737(class_1937 world); // isInfinite

    protected abstract void method_15730(class_1936 world, class_2338 pos, class_2680 state); // beforeBreakingBlock

    protected abstract int method_15733(class_4538 world); // getFlowSpeed

    protected abstract int method_15739(class_4538 world); // getLevelDecreasePerBlock

    protected static int method_15741(class_3610 state) { // getBlockStateLevel
        if (state.method_15771()) return 0;
        return 8 - Math.min(state.method_15761(), 8) + (state.method_11654(field_15902) ? 8 : 0);
    }

    @Override
    public float method_15788(class_3610 state, class_1922 world, class_2338 pos) { // getHeight
        if (method_15780(world.method_8316(pos.method_10084()).method_15772())) return 1.0F;
        return state.method_15761() / 9.0F;
    }

    // --- a plain version of vanilla spreading: refresh this cell from its neighbours, then flow down or sideways ---

    @Override
    void onScheduledTick(class_1937 world, class_2338 pos, class_3610 state) {
        if (!state.method_15771()) {
            class_3610 updated = updatedState(world, pos);
            if (updated.method_15769()) {
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return;
            }
            if (updated != state) {
                state = updated;
                world.method_8652(pos, updated.method_15759(), 3);
                scheduleAt(world, pos, updated);
            }
        }
        tryFlow(world, pos, state);
    }

    // the fluid state this (non-source) cell should hold given its neighbours (vanilla getUpdatedState)
    private class_3610 updatedState(class_1937 world, class_2338 pos) {
        int maxLevel = 0;
        int sources = 0;
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_3610 neighbour = world.method_8316(pos.method_10093(dir));
            if (method_15780(neighbour.method_15772())) {
                if (neighbour.method_15771()) sources++;
                maxLevel = Math.max(maxLevel, neighbour.method_15761());
            }
        }
        if (sources >= 2 && method_15737(world)) {
            class_2680 below = world.method_8320(pos.method_10074());
            class_3610 belowFluid = below.method_26227();
            if (below.method_26212(world, pos.method_10074()) || (method_15780(belowFluid.method_15772()) && belowFluid.method_15771())) {
                return method_15729(false);
            }
        }
        if (method_15780(world.method_8316(pos.method_10084()).method_15772())) {
            return method_15728(8, true);
        }
        int level = maxLevel - method_15739(world);
        return level <= 0 ? class_3612.field_15906.method_15785() : method_15728(level, false);
    }

    private void tryFlow(class_1937 world, class_2338 pos, class_3610 state) {
        if (state.method_15769()) return;
        class_2338 belowPos = pos.method_10074();
        class_2680 below = world.method_8320(belowPos);
        class_3610 falling = method_15728(8, true);
        if (canFlowInto(world, belowPos, below, class_2350.field_11033, falling)) {
            flowTo(world, belowPos, below, falling);
            // Stops after flowing down, unlike vanilla, which then also spreads sideways when
            // three or more neighbouring sources surround the cell.
            return;
        }
        class_3610 belowFluid = below.method_26227();
        if (!state.method_15771() && method_15780(belowFluid.method_15772())) {
            return; // a flowing column keeps feeding the fluid under it
        }
        int level = state.method_11654(field_15902) ? 7 : state.method_15761() - method_15739(world);
        if (level <= 0) return;
        class_3610 side = method_15728(level, false);
        // Enters every open horizontal side; vanilla prefers the sides nearest a drop within
        // method_15733 (getFlowSpeed) blocks, which this stub never calls.
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_2338 target = pos.method_10093(dir);
            class_2680 targetState = world.method_8320(target);
            if (canFlowInto(world, target, targetState, dir, side)) {
                flowTo(world, target, targetState, side);
            }
        }
    }

    private boolean canFlowInto(class_1937 world, class_2338 pos, class_2680 state, class_2350 dir, class_3610 incoming) {
        class_3610 existing = state.method_26227();
        if (!existing.method_15769()) {
            if (method_15780(existing.method_15772())) {
                return !existing.method_15771() && existing.method_15761() < incoming.method_15761();
            }
            return existing.method_15764(world, pos, this, dir);
        }
        return state.method_26215() || !state.blocksMovement();
    }

    private void flowTo(class_1937 world, class_2338 pos, class_2680 state, class_3610 fluid) {
        if (!state.method_26215() && state.method_26227().method_15769()) {
            method_15730(world, pos, state);
        }
        world.method_8652(pos, fluid.method_15759(), 3);
        scheduleAt(world, pos, fluid);
    }

    private void scheduleAt(class_1937 world, class_2338 pos, class_3610 fluid) {
        class_2680 blockState = fluid.method_15759();
        // Schedules a block tick at the fluid's tick rate, where vanilla schedules a fluid tick.
        world.method_39279(pos, blockState.method_26204(), method_15789(world));
    }
}

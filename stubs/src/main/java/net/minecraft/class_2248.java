// Stand-in for Minecraft 1.20.1's Block (class_2248).
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647; // stateManager
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { // appendProperties
    }

    public class_2689<class_2248, class_2680> method_9595() { return field_10647; } // getStateManager

    protected final void method_9590(class_2680 state) { this.defaultState = state; } // setDefaultState

    public final class_2680 method_9564() { return defaultState; } // getDefaultState

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { // createCuboidShape
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    public static boolean method_9614(class_265 shape) { return class_259.isFullCube(shape); } // isShapeFullCube

    public class_2680 method_9605(class_1750 ctx) { return method_9564(); } // getPlacementState

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { // onPlaced
    }

    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { // onBreak
    }

    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) { // onSteppedOn
    }

    public class_1799 method_9574(class_1922 world, class_2338 pos, class_2680 state) { return new class_1799(this); } // getPickStack

    @Override
    public class_1792 method_8389() { // asItem: the item registered under the block's id, else air's item
        return class_7923.field_41175.method_29113(this)
                .map(key -> class_7923.field_41178.method_17966(key.method_29177()).orElse(class_1802.field_8162))
                .orElse(class_1802.field_8162);
    }

    // the stacks the block drops when broken without a tool: nothing for dropsNothing blocks, else its own item
    public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity) { // getDroppedStacks
        // Minecraft rolls the block's loot table here instead, so a block whose table gives
        // another item, as grass block gives dirt, drops its own item in this stub.
        class_2248 block = state.method_26204();
        if (block.field_23155.dropsNothing || state.method_26215()) return List.of();
        class_1792 item = block.method_8389();
        if (item == class_1802.field_8162) return List.of();
        return List.of(new class_1799(item));
    }

    public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) { // dropStacks
        if (world instanceof class_3218 serverWorld) {
            for (class_1799 stack : method_9562(state, serverWorld, pos, blockEntity)) {
                method_9577(serverWorld, pos, stack);
            }
        }
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) { // dropStack
        // Minecraft also skips this when the doTileDrops game rule is off and jitters the spawn
        // point; here the rule is ignored and the item spawns at the exact centre.
        if (world.field_9236 || stack.method_7960()) return;
        class_1542 item = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
        world.method_8649(item);
    }

    // tag membership by the value's id in its registry (tags come from the data/<ns>/tags files)
    static <T> boolean isInTag(class_2378<T> registry, T value, class_6862<T> tag) {
        return registry.method_47983(value).method_40220(tag);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_29113(this).map(key -> key.method_29177().toString())
                .orElse(getClass().getSimpleName()) + "}";
    }
}

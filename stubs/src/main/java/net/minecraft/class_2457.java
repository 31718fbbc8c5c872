// Stand-in for Minecraft 1.20.1's RedstoneWireBlock (class_2457).
package net.minecraft;

public class class_2457 extends class_2248 {
    public static final class_2758 field_11432 = class_2758.method_11867("power", 0, 15); // POWER
    private static final class_265 DOT_SHAPE = method_9541(3, 0, 3, 13, 1, 13);

    public class_2457(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { // appendProperties
        builder.method_11667(field_11432);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape
        return DOT_SHAPE;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { // canPlaceAt: on a solid block
        class_2338 below = pos.method_10074();
        return world.method_8320(below).method_26212(world, below);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { // onBlockAdded
        if (!world.field_9236) update(world, pos, state);
    }

    private void update(class_1937 world, class_2338 pos, class_2680 state) {
        int power = this.method_27845(world, pos);
        if (state.method_11654(field_11432) != power && world.method_8320(pos) == state) {
            world.method_8652(pos, state.method_11657(field_11432, power), 3);
        }
    }

    // target of the mod's RedstoneWireBlockMixin (getReceivedRedstonePower; the intermediary name is not in the table):
    // 15 next to a redstone block or torch, else one less than the strongest neighbouring wire
    private int method_27845(class_1937 world, class_2338 pos) { // getReceivedRedstonePower
        int power = 0;
        for (class_2350 dir : class_2350.values()) {
            class_2680 neighbour = world.method_8320(pos.method_10093(dir));
            if (neighbour.method_27852(class_2246.field_10002) || neighbour.method_27852(class_2246.field_10523)) return 15;
            if (neighbour.method_27852(this) && dir.method_10166() != class_2350.class_2351.field_11052) {
                power = Math.max(power, neighbour.method_11654(field_11432) - 1);
            }
        }
        return power;
    }
}

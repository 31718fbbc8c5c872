// Stand-in for Minecraft 1.20.1's FluidBlock (class_2404).
package net.minecraft;

public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15); // LEVEL
    protected final class_3609 field_11279; // fluid

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { // appendProperties
        builder.method_11667(field_11278);
    }

    @Override
    public class_3610 method_9545(class_2680 state) { // getFluidState
        int level = state.method_11654(field_11278);
        if (level == 0) return field_11279.method_15729(false);
        if (level < 8) return field_11279.method_15728(8 - level, false);
        return field_11279.method_15728(8, true);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape
        return class_259.method_1073();
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { // onBlockAdded
        // Minecraft first lets lava react with adjacent water and schedules a fluid tick; here a
        // block tick is scheduled instead, which method_9588 hands on to the fluid.
        if (!world.field_9236) {
            world.method_39279(pos, this, field_11279.method_15789(world));
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { // scheduledTick
        class_3610 fluid = state.method_26227();
        fluid.method_15772().onScheduledTick(world, pos, fluid);
    }
}

// Stand-in for Minecraft 1.20.1's SlabBlock (class_2482).
package net.minecraft;

public class class_2482 extends class_2248 {
    public static final class_2754<class_2771> field_11501 = class_2741.field_12485; // TYPE
    public static final class_2746 field_11502 = class_2741.field_12508; // WATERLOGGED
    protected static final class_265 field_11500 = method_9541(0, 0, 0, 16, 8, 16); // BOTTOM_SHAPE
    protected static final class_265 field_11499 = method_9541(0, 8, 0, 16, 16, 16); // TOP_SHAPE

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { // appendProperties
        builder.method_11667(field_11501, field_11502);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape
        return switch (state.method_11654(field_11501)) {
            case field_12682 -> class_259.method_1077();
            case field_12679 -> field_11499;
            case field_12681 -> field_11500;
        };
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) { // getPlacementState
        class_2338 pos = ctx.method_8037();
        class_2680 existing = ctx.method_8045().method_8320(pos);
        if (existing.method_27852(this)) {
            return existing.method_11657(field_11501, class_2771.field_12682).method_11657(field_11502, false);
        }
        boolean water = ctx.method_8045().method_8316(pos).method_39360(class_3612.field_15910);
        class_2680 bottom = this.method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, water);
        class_2350 side = ctx.method_8038();
        if (side != class_2350.field_11033 && (side == class_2350.field_11036 || ctx.method_17698().field_1351 - pos.method_10264() <= 0.5)) {
            return bottom;
        }
        return bottom.method_11657(field_11501, class_2771.field_12679);
    }

    @Override
    public class_3610 method_9545(class_2680 state) { // getFluidState
        return state.method_11654(field_11502) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
}

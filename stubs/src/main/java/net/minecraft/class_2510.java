// Stand-in for Minecraft 1.20.1's StairsBlock (class_2510).
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2753 field_11571 = class_2741.field_12481; // FACING
    public static final class_2754<class_2756> field_11572 = class_2741.field_12518; // HALF
    public static final class_2754<class_2778> field_11565 = class_2741.field_12503; // SHAPE
    public static final class_2746 field_11573 = class_2741.field_12508; // WATERLOGGED
    private final class_2248 field_11579; // baseBlock
    private final class_2680 field_11580; // baseBlockState

    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
        this.field_11580 = baseBlockState;
        this.field_11579 = baseBlockState.method_26204();
        this.method_9590(this.method_9564()
                .method_11657(field_11571, class_2350.field_11043)
                .method_11657(field_11572, class_2756.field_12617)
                .method_11657(field_11565, class_2778.field_12710)
                .method_11657(field_11573, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { // appendProperties
        builder.method_11667(field_11571, field_11572, field_11565, field_11573);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape
        // a half slab plus the raised half-step on the facing side (straight stairs only)
        boolean top = state.method_11654(field_11572) == class_2756.field_12619;
        class_265 slab = top ? method_9541(0, 8, 0, 16, 16, 16) : method_9541(0, 0, 0, 16, 8, 16);
        double y0 = top ? 0 : 8;
        class_2350 facing = state.method_11654(field_11571);
        class_265 step = switch (facing) {
            case field_11035 -> method_9541(0, y0, 8, 16, y0 + 8, 16);
            case field_11039 -> method_9541(0, y0, 0, 8, y0 + 8, 16);
            case field_11034 -> method_9541(8, y0, 0, 16, y0 + 8, 16);
            default -> method_9541(0, y0, 0, 16, y0 + 8, 8);
        };
        return class_259.method_1084(slab, step);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) { // getPlacementState
        class_2338 pos = ctx.method_8037();
        class_2350 side = ctx.method_8038();
        boolean bottom = side != class_2350.field_11033 && (side == class_2350.field_11036 || ctx.method_17698().field_1351 - pos.method_10264() <= 0.5);
        boolean water = ctx.method_8045().method_8316(pos).method_39360(class_3612.field_15910);
        // SHAPE stays at its default (straight) whatever the neighbors are; the game's StairsBlock
        // works it out from adjacent stairs, giving inner and outer corners.
        return this.method_9564()
                .method_11657(field_11571, ctx.method_8042())
                .method_11657(field_11572, bottom ? class_2756.field_12617 : class_2756.field_12619)
                .method_11657(field_11573, water);
    }

    @Override
    public class_3610 method_9545(class_2680 state) { // getFluidState
        return state.method_11654(field_11573) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
}

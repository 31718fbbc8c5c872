// Stand-in for Minecraft 1.20.1's Fluids (class_3612).
package net.minecraft;

/** The vanilla fluids, registered in Registries.FLUID under their vanilla ids. */
public class class_3612 {
    /**
     * Registers the empty fluid and the still and flowing forms of water and lava.
     */
    public static final class_3611 field_15906 = register("empty", new Empty()); // EMPTY
    public static final class_3609 field_15909 = register("flowing_water", new Flowing(false)); // FLOWING_WATER
    public static final class_3609 field_15910 = register("water", new Still(false)); // WATER
    public static final class_3609 field_15907 = register("flowing_lava", new Flowing(true)); // FLOWING_LAVA
    public static final class_3609 field_15908 = register("lava", new Still(true)); // LAVA

    private static <T extends class_3611> T register(String id, T fluid) {
        return class_2378.method_10230(class_7923.field_41173, new class_2960("minecraft", id), fluid);
    }

    // EmptyFluid: the fluid state of every block that holds no fluid
    static final class Empty extends class_3611 {
        @Override public class_1792 method_15774() { return class_1802.field_8162; }
        @Override protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) { return true; }
        @Override public int method_15789(class_4538 world) { return 0; }
        @Override protected float method_15784() { return 0.0F; }
        @Override public float method_15788(class_3610 state, class_1922 world, class_2338 pos) { return 0.0F; }
        @Override protected class_2680 method_15790(class_3610 state) { return class_2246.field_10124.method_9564(); }
        @Override public boolean method_15793(class_3610 state) { return false; }
        @Override public int method_15779(class_3610 state) { return 0; }
        @Override protected boolean method_15794() { return true; }
    }

    // WaterFluid and LavaFluid (lava set) with their still and flowing forms below
    abstract static class Vanilla extends class_3609 {
        private final boolean lava;

        Vanilla(boolean lava) {
            this.lava = lava;
        }

        @Override public class_3611 method_15750() { return lava ? field_15907 : field_15909; }
        @Override public class_3611 method_15751() { return lava ? field_15908 : field_15910; }
        @Override public boolean method_15780(class_3611 fluid) { return fluid == method_15750() || fluid == method_15751(); }
        @Override public class_1792 method_15774() { // getBucketItem: the item registered as minecraft:water_bucket / lava_bucket
            return class_7923.field_41178.method_10223(new class_2960("minecraft", lava ? "lava_bucket" : "water_bucket"));
        }
        /**
         * Any other fluid from above replaces both liquids here; vanilla checks the water tag
         * instead, and lava also needs enough height.
         */
        @Override protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
            return direction == class_2350.field_11033 && !method_15780(fluid);
        }
        /**
         * Fixed values, unlike vanilla lava, whose tick rate, flow speed and level drop change in
         * ultrawarm dimensions.
         */
        @Override public int method_15789(class_4538 world) { return lava ? 30 : 5; }
        @Override protected float method_15784() { return 100.0F; }
        /**
         * Water always forms new sources and lava never, whereas vanilla reads the
         * source-conversion game rules.
         */
        @Override protected boolean method_15737(class_1937 world) { return !lava; }
        @Override protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
            if (!lava) class_2248.method_9610(state, world, pos, null);
        }
        @Override protected int method_15733(class_4538 world) { return lava ? 2 : 4; }
        @Override protected int method_15739(class_4538 world) { return lava ? 2 : 1; }
        @Override protected class_2680 method_15790(class_3610 state) {
            class_2248 block = lava ? class_2246.field_10164 : class_2246.field_10382;
            return block.method_9564().method_11657(class_2404.field_11278, method_15741(state));
        }
    }

    static final class Still extends Vanilla {
        Still(boolean lava) { super(lava); }

        @Override public boolean method_15793(class_3610 state) { return true; }
        @Override public int method_15779(class_3610 state) { return 8; }
    }

    static final class Flowing extends Vanilla {
        Flowing(boolean lava) { super(lava); }

        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            builder.method_11667(field_15900);
        }

        @Override public boolean method_15793(class_3610 state) { return false; }
        @Override public int method_15779(class_3610 state) { return state.method_11654(field_15900); }
    }
}

// Stand-in for Minecraft 1.20.1's BucketItem (class_1755).
package net.minecraft;

public class class_1755 extends class_1792 {
    private final class_3611 fluid;

    public class_1755(class_3611 fluid, class_1792.class_1793 settings) {
        super(settings);
        this.fluid = fluid;
    }

    /**
     * Pours the fluid into the clicked block when it can be replaced, otherwise into the cell
     * beside the clicked face; a survival player gets the empty bucket back.
     */
    @Override
    public class_1269 method_7884(class_1838 context) { // useOnBlock
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_45474()) {
            pos = pos.method_10093(context.method_8038());
        }
        if (!world.method_8320(pos).method_45474()) {
            return class_1269.field_5811;
        }
        if (!world.field_9236) {
            world.method_8652(pos, this.fluid.method_15785().method_15759(), 11);
            class_1657 player = context.method_8036();
            if (player != null && !player.method_31549().field_7477) {
                context.method_8041().method_7934(1);
                class_1799 empty = new class_1799(class_1802.field_8550);
                if (!player.method_31548().method_7394(empty)) {
                    player.method_7328(empty, false);
                }
            }
        }
        return class_1269.field_5812;
    }
}

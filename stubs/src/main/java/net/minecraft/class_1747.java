// Stand-in for Minecraft 1.20.1's BlockItem (class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    /** The item is recorded as the block's item, so the block's asItem gives it back. */
    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_1792.field_8003.put(block, this);
    }

    /** A block item is named like its block: "block.<namespace>.<path>". */
    @Override
    public String method_7876() { // getTranslationKey
        class_2960 id = class_7923.field_41175.method_10221(this.block);
        if (id == null) {
            return super.method_7876();
        }
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    /** Places the block's placement state in the cell beside the clicked face, if that cell can be replaced and the state can stand there. */
    @Override
    public class_1269 method_7884(class_1838 context) { // useOnBlock
        return this.method_7712(new class_1750(context));
    }

    public class_1269 method_7712(class_1750 context) { // place
        if (!context.method_7716()) {
            return class_1269.field_5811;
        }
        class_2680 state = this.block.method_9605(context);
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (state == null || !state.method_26184(world, pos)) {
            return class_1269.field_5811;
        }
        if (!world.method_8652(pos, state, 11)) {
            return class_1269.field_5811;
        }
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        this.block.method_9567(world, pos, state, player, stack);
        if (player == null || !player.method_31549().field_7477) {
            stack.method_7934(1);
        }
        return class_1269.field_5812;
    }
}

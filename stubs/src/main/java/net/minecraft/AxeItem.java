// Stand-in for Minecraft 1.20.1's AxeItem.
package net.minecraft;

import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;

/** An axe: used on a block it strips it into what StrippableBlockRegistry names, keeping its axis. */
public class AxeItem extends class_1792 {
    public AxeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Strips the clicked block and wears the axe by one; a block with nothing to strip into is passed on. */
    @Override
    public class_1269 method_7884(class_1838 context) { // useOnBlock
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        class_2248 stripped = StrippableBlockRegistry.getStripped(state.method_26204());
        if (stripped == null) {
            return class_1269.field_5811;
        }
        class_2680 strippedState = stripped.method_9564();
        if (state.method_28498(class_2741.field_12496) && strippedState.method_28498(class_2741.field_12496)) {
            strippedState = strippedState.method_11657(class_2741.field_12496, state.method_11654(class_2741.field_12496));
        }
        world.method_8652(pos, strippedState, 11);
        class_1657 player = context.method_8036();
        if (player != null) {
            context.method_8041().method_7956(1, player, p -> p.method_20236(context.method_20287()));
        }
        return class_1269.field_5812;
    }
}

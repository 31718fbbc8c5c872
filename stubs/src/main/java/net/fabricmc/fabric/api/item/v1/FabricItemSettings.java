// Stand-in for Fabric API's FabricItemSettings: Item.Settings with chainable calls that keep the Fabric type.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;

public class FabricItemSettings extends class_1792.class_1793 {
    public FabricItemSettings() {
        super();
    }

    /** How many items fit in one stack. */
    public FabricItemSettings maxCount(int maxCount) {
        method_7889(maxCount);
        return this;
    }

    /** Durability; an item with durability stacks to 1. */
    public FabricItemSettings maxDamage(int maxDamage) {
        method_7895(maxDamage);
        return this;
    }
}

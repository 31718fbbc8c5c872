/*
 * Raises the constant 2 in fillRecipes to 4 for villagers of profession class_3852.field_17058 at
 * levels 1 and 2, and leaves every other case unchanged.
 */
package com.calmera.mixin;

import net.minecraft.class_1646;
import net.minecraft.class_3852;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_1646.class)
public class FletcherTradeCountMixin {

    /**
     * With no ordinal set, every literal 2 in fillRecipes passes through here, not just the first
     * one.
     */
    @ModifyConstant(
            method = "fillRecipes",
            constant = @Constant(intValue = 2)
    )
    private int calmera$increaseFletcherTradeCount(int count) {
        class_1646 villager = (class_1646) (Object) this;

        if (villager.method_7231().method_16924() == class_3852.field_17058) {
            int level = villager.method_7231().method_16925();

            if (level == 1 || level == 2) {
                return count + 2;
            }
        }

        return count;
    }
}

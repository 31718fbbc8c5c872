/*
 * Armor item for the zerg scale set that adds translated tooltip lines, with one extra line for
 * the field_41937 piece. It also offers a static count of how many ZergScaleArmorItem stacks a
 * player has among the stacks returned by method_5661.
 */
package com.calmera.item;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class ZergScaleArmorItem extends class_1738 {

    /**
     * Keeps the constructor's type argument so the tooltip can tell which piece this is.
     */
    private final class_1738.class_8051 armorType;

    public ZergScaleArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
        this.armorType = type;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.calmera.zerg_scale_armor.tooltip"));
        // ModItems builds ZERG_SCALE_BOOTS with field_41937, so only the boots get this second
        // line.
        if (this.armorType == class_1738.class_8051.field_41937){
            tooltip.add(class_2561.method_43471("item.calmera.zerg_scale_boots.tooltip"));
        }

    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.field_9236) {
            return;
        }

        if (!(entity instanceof class_1657)) {
            return;
        }

    }

    /**
     * Counts per stack, so a player whose stacks hold the helmet and boots from this set gets 2.
     * The result ranges from 0 up to the number of stacks iterated, and any ZergScaleArmorItem
     * counts, whatever its material.
     */
    public static int countZergArmor(class_1657 player) {
        int count = 0;

        for (class_1799 stack : player.method_5661()) {
            if (stack.method_7909() instanceof ZergScaleArmorItem) {
                count++;
            }
        }

        return count;
    }

}

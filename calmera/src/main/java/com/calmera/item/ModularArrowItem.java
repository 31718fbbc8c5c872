/*
 * Arrow item whose projectile and display name both come from the part ids stored in the stack's
 * ArrowParts compound, which is the layout that ModularArrowParts.createArrow writes.
 */
package com.calmera.item;

import com.calmera.entity.custom.ModularArrowEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class ModularArrowItem extends class_1744 {
    public ModularArrowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Creates a ModularArrowEntity for the shooter and copies the stack's parts onto it, so a
     * fired arrow carries the same parts as the item it came from.
     */
    @Override
    public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter) {
        ModularArrowEntity arrow = new ModularArrowEntity(world, shooter);
        arrow.copyPartsFrom(stack);
        return arrow;
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        class_2487 stackNbt = stack.method_7969();
        if (stackNbt == null || !stackNbt.method_10573("ArrowParts", 10)) {
            return super.method_7864(stack);
        }

        class_2487 parts = stackNbt.method_10562("ArrowParts");
        String fletching = ModularArrowParts.getFletchingId(parts);
        String body = parts.method_10558("Body");
        String tip = parts.method_10558("Tip");

        // A composed name needs both a fletching and a body; if either id is empty, the plain item
        // name is used instead.
        if (fletching.isEmpty() || body.isEmpty()) {
            return super.method_7864(stack);
        }

        class_2561 fletchingName = class_2561.method_43471("item.calmera.modular_arrow.fletching." + fletching);
        class_2561 bodyName = class_2561.method_43471("item.calmera.modular_arrow.body." + body);

        // An empty tip and the literal "none" both give the tipless name. For feather, stick and
        // flint, the tipped key receives the texts of
        // item.calmera.modular_arrow.fletching.feather, .body.stick and .tip.flint.
        if (tip.isEmpty() || tip.equals("none")) {
            return class_2561.method_43469("item.calmera.modular_arrow.name.tipless", fletchingName, bodyName);
        }

        class_2561 tipName = class_2561.method_43471("item.calmera.modular_arrow.tip." + tip);
        return class_2561.method_43469("item.calmera.modular_arrow.name.tipped", fletchingName, bodyName, tipName);
    }
}

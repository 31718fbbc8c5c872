/*
 * Registers trade offers for one villager profession, class_3852.field_17058, through Fabric's
 * TradeOfferHelper: six offers at level 1 and five at level 2. Each factory is a lambda that
 * ignores its entity and random arguments and builds a new class_1914 each time it is called.
 * Arrow offers build their result stack with ModularArrowParts.createArrow and then set its count
 * with method_7939.
 */
package com.calmera.village;

import com.calmera.item.ModularArrowParts;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3852;
import net.minecraft.class_3853;

public class ModVillagerTrades {

    public static void register() {

        // In each class_1914 the arguments are the price stack, the result stack, 12 maximum uses,
        // 1 experience for the villager and a 0.05 price multiplier.
        TradeOfferHelper.registerVillagerOffers(class_3852.field_17058, 1, factories -> {
            factories.add((class_3853.class_1652) (entity, random) -> new class_1914(
                    new class_1799(class_1802.field_8687, 5),
                    new class_1799(class_1802.field_20414, 4),
                    12, 1, 0.05f));

            factories.add((class_3853.class_1652) (entity, random) -> new class_1914(
                    new class_1799(class_1802.field_8687, 3),
                    new class_1799(class_1802.field_8153, 9),
                    12, 1, 0.05f));

            factories.add((class_3853.class_1652) (entity, random) -> new class_1914(
                    new class_1799(class_1802.field_8606, 32),
                    new class_1799(class_1802.field_8687, 2),
                    12, 1, 0.05f));

            // feather + stick + iron -> 12 arrows
            factories.add((class_3853.class_1652) (entity, random) -> {
                // The three createArrow names appear to follow the order given in the comments
                // above each offer: feather, then shaft, then head.
                class_1799 arrow = ModularArrowParts.createArrow("feather", "stick", "iron");
                // The count is set after createArrow returns, so one trade yields 12 arrows for a
                // price stack of 1.
                arrow.method_7939(12);
                return new class_1914(
                        new class_1799(class_1802.field_8687, 1),
                        arrow,
                        12, 1, 0.05f);
            });

            // feather + stick + flint -> 16 arrows
            factories.add((class_3853.class_1652) (entity, random) -> {
                class_1799 arrow = ModularArrowParts.createArrow("feather", "stick", "flint");
                arrow.method_7939(16);
                return new class_1914(
                        new class_1799(class_1802.field_8687, 1),
                        arrow,
                        12, 1, 0.05f);
            });

            // feather + stick -> 32 plain arrows
            factories.add((class_3853.class_1652) (entity, random) -> {
                // Passing "none" as the third part gives the plain arrow named in the comment
                // above.
                class_1799 arrow = ModularArrowParts.createArrow("feather", "stick", "none");
                arrow.method_7939(32);
                return new class_1914(
                        new class_1799(class_1802.field_8687, 1),
                        arrow,
                        12, 1, 0.05f);
            });
        });

        // Level 2 offers keep 12 uses and the 0.05 multiplier, but each trade grants 2 experience
        // instead of 1.
        TradeOfferHelper.registerVillagerOffers(class_3852.field_17058, 2, factories -> {
            factories.add((class_3853.class_1652) (entity, random) -> new class_1914(
                    new class_1799(class_1802.field_8687, 5),
                    new class_1799(class_1802.field_27063, 4),
                    12, 2, 0.05f));

            factories.add((class_3853.class_1652) (entity, random) -> new class_1914(
                    new class_1799(class_1802.field_8687, 2),
                    new class_1799(class_1802.field_8145, 8),
                    12, 2, 0.05f));

            // feather + bone -> 32 arrows
            factories.add((class_3853.class_1652) (entity, random) -> {
                // Bone takes the place of stick in the second position, and the third part is
                // "none".
                class_1799 arrow = ModularArrowParts.createArrow("feather", "bone", "none");
                arrow.method_7939(32);
                // The price is 2 of the item that level 1 arrow offers charge 1 of, so the price
                // per arrow here is 2/32.
                return new class_1914(
                        new class_1799(class_1802.field_8687, 2),
                        arrow,
                        12, 2, 0.05f);
            });

            // feather + stick + amethyst -> 16 arrows
            factories.add((class_3853.class_1652) (entity, random) -> {
                // Amethyst is the third part, on the same feather and stick as the level 1 iron
                // and flint arrows.
                class_1799 arrow = ModularArrowParts.createArrow("feather", "stick", "amethyst");
                arrow.method_7939(16);
                return new class_1914(
                        new class_1799(class_1802.field_8687, 2),
                        arrow,
                        12, 2, 0.05f);
            });

            // feather + stick + honeycomb -> 16 arrows
            factories.add((class_3853.class_1652) (entity, random) -> {
                // Honeycomb follows the same pattern: 16 arrows for a price of 2.
                class_1799 arrow = ModularArrowParts.createArrow("feather", "stick", "honeycomb");
                arrow.method_7939(16);
                return new class_1914(
                        new class_1799(class_1802.field_8687, 2),
                        arrow,
                        12, 2, 0.05f);
            });
        });
    }
}

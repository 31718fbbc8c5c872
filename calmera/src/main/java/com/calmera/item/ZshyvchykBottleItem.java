/*
 * Food item whose finishing step runs the normal food handling, heals 2 health on the server and
 * hands a non-creative player class_1802.field_8469, dropping it when the inventory has no room.
 * Use lasts 26 ticks, and the same sound constant serves as both the drinking and the eating
 * sound.
 */
package com.calmera.item;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public class ZshyvchykBottleItem extends class_1792 {

    public ZshyvchykBottleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Parent handling runs first, so the stack is already reduced before the extra item is
        // given; the returned stack is the parent's, not the new item.
        class_1799 result = super.method_7861(stack, world, user);

        // Restore 2 HP (1 heart) instantly
        if (!world.field_9236) {
            user.method_6025(2.0f);
        }

        // Replace with bottle if the user is a player in survival
        if (user instanceof class_1657 player && !player.method_31549().field_7477) {
            class_1799 bottle = new class_1799(class_1802.field_8469);
            if (!player.method_31548().method_7394(bottle)) {
                player.method_7328(bottle, false);
            }
        }

        return result;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 26;
    }

    @Override
    public class_3414 method_21831() {
        return class_3417.field_20613;
    }

    @Override
    public class_3414 method_21830() {
        return class_3417.field_20613;
    }
}

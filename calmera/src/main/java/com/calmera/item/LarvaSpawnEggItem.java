/*
 * Larva egg item that places its entity type next to the clicked face on the server and consumes
 * one from the stack outside creative mode.
 */
package com.calmera.item;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public class LarvaSpawnEggItem extends class_1792 {
    private final class_1299<?> entityType;

    public LarvaSpawnEggItem(class_1299<?> entityType, class_1792.class_1793 settings) {
        super(settings);
        this.entityType = entityType;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // The spawn cell is the neighbour of the clicked block across the hit face.
        class_2338 pos = context.method_8037().method_10093(context.method_8038());

        if (!world.field_9236) {
            // Spawn the Larva entity
            // This generic method works for any Entity
            entityType.method_5899((class_3218) world, null, null, pos,
                    class_3730.field_16465, true, false);

            // Consume the item unless in creative
            assert context.method_8036() != null;
            if (!context.method_8036().method_7337()) {
                context.method_8041().method_7934(1);
            }
        }

        // Success is reported on both sides, so the client shows the use even though only the
        // server spawns.
        return class_1269.field_5812;
    }
}

/*
 * Registers FLETCHING_TABLE in class_7923.field_41187 under CalmeraMod.id("fletching_table")
 * during static initialization; register() is empty, so calling it only forces that initialization
 * to run.
 */
package com.calmera.screen;

import com.calmera.CalmeraMod;

import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class ModScreenHandlers {

    public static final class_3917<FletchingTableScreenHandler> FLETCHING_TABLE =
            class_2378.method_10230(
                    class_7923.field_41187,
                    CalmeraMod.id("fletching_table"),
                    new class_3917<>(FletchingTableScreenHandler::new, class_7701.field_40182)
            );

    public static void register() {
    }
}

/*
 * Draws the container for FletchingTableScreenHandler as one texture centered on the screen, with
 * its size and four further layout values fixed in the constructor.
 */
package com.calmera.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class FletchingTableScreen extends class_465<FletchingTableScreenHandler> {

    private static final class_2960 TEXTURE = new class_2960("calmera", "textures/gui/fletching_table.png");

    public FletchingTableScreen(FletchingTableScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // These two values also drive the centering and drawing in method_2389, so changing them
        // moves and resizes the panel together.
        this.field_2792 = 176;
        this.field_2779 = 166;
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = 72;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Centers the panel: with field_22789 of 320, x = (320 - 176) / 2 = 72.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        context.method_25290(TEXTURE, x, y, 0.0F, 0.0F, this.field_2792, this.field_2779, this.field_2792, this.field_2779);
    }
}

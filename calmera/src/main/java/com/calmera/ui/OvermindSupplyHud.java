/*
 * Registers a HUD callback that draws used and max supply while the client data flags the player
 * as overmind and a player exists. The figures show to one decimal, for example 3.0 / 10.0, in
 * white with a shadow near the top-right corner.
 */
package com.calmera.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class OvermindSupplyHud {

    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if (!OvermindSupplyClientData.isOvermind()) return;

            class_310 client = class_310.method_1551();

            if (client.field_1724 == null) return;

            float used = OvermindSupplyClientData.getUsed();
            float max = OvermindSupplyClientData.getMax();

            String text = String.format("%.1f / %.1f", used, max);
            // The text's right edge sits 10 pixels from the scaled window's right edge, so longer
            // text shifts left.
            int x = client.method_22683().method_4486() - client.field_1772.method_1727(text) - 10;
            int y = 10;

            drawContext.method_51433(
                    client.field_1772,
                    text,
                    x,
                    y,
                    0xFFFFFF,
                    true
            );
        });
    }
}

/*
 * Draws the Overmind HUD every frame once register hooks render into the HUD callback: a supply
 * counter in the top-right corner and a nine-slot hotbar centred horizontally and raised
 * HOTBAR_Y_OFFSET pixels from the bottom edge. It only reads OvermindSupplyClientData and
 * OvermindHotbarState, so the highlighted slot, slot-0 icon and mode banner follow whatever those
 * states hold. Nothing is drawn unless the client is an Overmind and a player exists.
 */
package com.calmera.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class OvermindHudRenderer {

    private static final int SLOT_SIZE = 20;
    private static final int SLOT_PADDING = 2;
    private static final int HOTBAR_SLOTS = 9;
    private static final int HOTBAR_Y_OFFSET = 44;

    public static void register() {
        HudRenderCallback.EVENT.register(OvermindHudRenderer::render);
    }

    private static void render(class_332 ctx, float tickDelta) {
        if (!OvermindSupplyClientData.isOvermind()) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        int screenW = client.method_22683().method_4486();
        int screenH = client.method_22683().method_4502();

        renderSupplyCounter(ctx, client, screenW);
        renderOvermindHotbar(ctx, client, screenW, screenH);
    }

    private static void renderSupplyCounter(class_332 ctx, class_310 client, int screenW) {
        float used = OvermindSupplyClientData.getUsed();
        float max  = OvermindSupplyClientData.getMax();
        String text = String.format("%.1f / %.1f", used, max);

        // Right-aligns the text 10 pixels from the screen edge by subtracting its measured width.
        int x = screenW - client.field_1772.method_1727(text) - 10;
        int y = 10;

        ctx.method_51433(client.field_1772, text, x, y, 0xFFFFFF, true);
    }

    private static void renderOvermindHotbar(class_332 ctx, class_310 client, int screenW, int screenH) {
        // Each slot takes 22 pixels and the trailing gap is dropped: 9 * 22 - 2 = 196 pixels wide,
        // so on a 320-wide screen startX = 62, and startY = screenH - 66.
        int totalWidth = HOTBAR_SLOTS * (SLOT_SIZE + SLOT_PADDING) - SLOT_PADDING;
        int startX = (screenW - totalWidth) / 2;
        int startY = screenH - SLOT_SIZE - 2 - HOTBAR_Y_OFFSET;

        boolean overmindActive = OvermindHotbarState.isOvermindHotbarActive();
        int selectedSlot = OvermindHotbarState.getSelectedOvermindSlot();
        OvermindHotbarState.VisionMode mode = OvermindHotbarState.getVisionMode();

        for (int i = 0; i < HOTBAR_SLOTS; i++) {
            int slotX = startX + i * (SLOT_SIZE + SLOT_PADDING);
            int slotY = startY;

            int bgColor = 0xAA111111;
            ctx.method_25294(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, bgColor);

            // Slot seleccionado tiene borde naranja; las demás gris
            boolean isSelected = overmindActive && i == selectedSlot;
            // A highlight needs both the Overmind hotbar toggled on and a matching index; while it
            // is off, no slot is highlighted even though selectedOvermindSlot keeps its value.
            int borderColor = isSelected ? 0xFFFFAA00 : 0xFF555555;
            // Four 1-pixel strips along the top, bottom, left and right edges form the border over
            // the background filled just before.
            ctx.method_25294(slotX, slotY, slotX + SLOT_SIZE, slotY + 1, borderColor);
            ctx.method_25294(slotX, slotY + SLOT_SIZE - 1, slotX + SLOT_SIZE, slotY + SLOT_SIZE, borderColor);
            ctx.method_25294(slotX, slotY, slotX + 1, slotY + SLOT_SIZE, borderColor);
            ctx.method_25294(slotX + SLOT_SIZE - 1, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, borderColor);

            // Slot 0 → Overlord Vision: mostrar icono según modo actual
            OvermindAbilitySlot ability = OvermindAbilitySlot.byIndex(i);
            // Only slot 0 maps to an ability, so slots 1 to 8 stay as bare frames.
            if (ability == OvermindAbilitySlot.OVERLORD_VISION) {
                String icon = switch (mode) {
                    case NORMAL   -> "◎";
                    case OVERLORD -> "◉";
                    case RTS      -> "▣";
                };
                // Centres the glyph by halving the leftover space; width is measured per glyph,
                // height uses the font's line height.
                int iconX = slotX + (SLOT_SIZE - client.field_1772.method_1727(icon)) / 2;
                int iconY = slotY + (SLOT_SIZE - client.field_1772.field_2000) / 2;
                int iconColor = switch (mode) {
                    case NORMAL   -> 0xFF88AAFF;
                    case OVERLORD -> 0xFFAAFF88;
                    case RTS      -> 0xFFFFAA00;
                };
                ctx.method_51433(client.field_1772, icon, iconX, iconY, iconColor, true);
            }
        }

        // Etiqueta de estado
        String label = overmindActive ? "§6[OVERMIND]" : "§7[INVENTORY]";
        // Sits one line height plus 2 pixels above the hotbar; the § codes set its colour.
        ctx.method_51433(client.field_1772, label, startX, startY - client.field_1772.field_2000 - 2, 0xFFFFFF, true);

        // Banner de modo activo (solo si no estamos en NORMAL)
        if (mode != OvermindHotbarState.VisionMode.NORMAL) {
            String modeText = switch (mode) {
                case OVERLORD -> "§a◉ OVERLORD VISION  [N: Cycle] [G: RTS] [V: Exit]";
                case RTS      -> "§6▣ RTS MODE  [V: Exit]";
                // Reachable only for NORMAL, which the surrounding check already excludes.
                default       -> "";
            };
            // Centred across the whole screen rather than over the hotbar, and drawn a line height
            // plus 16 pixels above it so it stacks above the label.
            int modeX = (screenW - client.field_1772.method_1727(class_2561.method_30163(modeText).getString())) / 2;
            ctx.method_51433(client.field_1772, modeText, modeX, startY - client.field_1772.field_2000 - 16, 0xFFFFFF, true);
        }
    }
}

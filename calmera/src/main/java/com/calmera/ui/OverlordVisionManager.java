package com.calmera.ui;

import com.calmera.entity.custom.OverlordEntity;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class OverlordVisionManager {

    // ── Entrar al Overlord seleccionado ──────────────────────────────────────
    /**
     * Activa la visión del Overlord seleccionado actualmente en la hotbar
     * y toma su yaw y pitch como rotación inicial de la cámara.
     */
    public static void enterOverlordVision() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null) return;

        // The list is rebuilt on every call and sorted by distance, so index 0 is always the
        // nearest overlord. A stored index can point at a different overlord once distances
        // change.
        List<OverlordEntity> overlords = getSortedOverlords(mc);
        if (overlords.isEmpty()) return;

        int idx = OvermindHotbarState.getCurrentOverlordIndex();
        // The stored index can outlive a shrinking list. When it is out of range, fall back to the
        // nearest overlord.
        if (idx >= overlords.size()) idx = 0;
        OvermindHotbarState.setCurrentOverlordIndex(idx);
        OvermindHotbarState.setVisionMode(OvermindHotbarState.VisionMode.OVERLORD);

        OverlordEntity anchor = overlords.get(idx);
        OvermindHotbarState.setCustomCamRotation(anchor.method_36454(), anchor.method_36455());
    }

    // ── Cambiar al siguiente Overlord en lista ────────────────────────────────
    public static void cycleOverlord() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null) return;

        List<OverlordEntity> overlords = getSortedOverlords(mc);
        if (overlords.isEmpty()) return;

        // The index wraps modulo the list size, so the get below stays in range for any
        // non-negative stored index.
        OvermindHotbarState.cycleOverlord(overlords.size());
        int idx = OvermindHotbarState.getCurrentOverlordIndex();
        OverlordEntity anchor = overlords.get(idx);
        OvermindHotbarState.setCustomCamRotation(anchor.method_36454(), anchor.method_36455());

        // Mover la posición RTS al nuevo Overlord si estamos en RTS
        if (OvermindHotbarState.getVisionMode() == OvermindHotbarState.VisionMode.RTS) {
            OvermindHotbarState.setRtsPosition(anchor.method_23317(), anchor.method_23321());
        }
    }

    // ── Salir al RTS ─────────────────────────────────────────────────────────
    /**
     * Entra al modo RTS centrando la cámara sobre el Overlord actual.
     */
    public static void enterRtsMode() {
        class_310 mc = class_310.method_1551();
        // The mode still switches to RTS when there is no world or no overlord. In that case the
        // RTS position keeps whatever value it held before.
        if (mc != null && mc.field_1687 != null) {
            List<OverlordEntity> overlords = getSortedOverlords(mc);
            if (!overlords.isEmpty()) {
                int idx = OvermindHotbarState.getCurrentOverlordIndex();
                if (idx >= overlords.size()) idx = 0;
                OverlordEntity anchor = overlords.get(idx);
                // Centrar la cámara RTS directamente sobre el Overlord.
                OvermindHotbarState.setRtsPosition(anchor.method_23317(), anchor.method_23321());
            }

            // Recargar el renderizador del mundo.
            if (mc.field_1769 != null) {
                mc.field_1769.method_3279();
            }
        }

        OvermindHotbarState.setVisionMode(OvermindHotbarState.VisionMode.RTS);
    }

    // ── Salir de cualquier modo → Normal ─────────────────────────────────────
    public static void exitVision() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        // Give the camera back to the local player before the mode flips to NORMAL.
        mc.method_1504(mc.field_1724);
        OvermindHotbarState.setVisionMode(OvermindHotbarState.VisionMode.NORMAL);
        // Reset the index so the next entry into vision starts from the nearest overlord.
        OvermindHotbarState.setCurrentOverlordIndex(0);
        // Recargar el renderizador del mundo al salir.
        if (mc.field_1769 != null) {
            mc.field_1769.method_3279();
        }
    }

    // ── Activar la slot de la hotbar que está seleccionada ───────────────────
    /**
     * Activa la slot de la hotbar que está seleccionada.
     *
     * Mapeamos cada slot a una habilidad usando OvermindAbilitySlot.
     */
    public static void activateSelectedAbility() {
        OvermindAbilitySlot slot = OvermindAbilitySlot.byIndex(OvermindHotbarState.getSelectedOvermindSlot());
        OvermindHotbarState.VisionMode currentMode = OvermindHotbarState.getVisionMode();
        // Only OVERLORD_VISION has behaviour. The empty slots, and any out-of-range index mapped
        // to EMPTY_1, fall through and do nothing.
        switch (slot) {
            case OVERLORD_VISION -> {
                switch (currentMode) {
                    case NORMAL -> enterOverlordVision();  // Normal → Overlord
                    case OVERLORD -> enterRtsMode();         // Overlord → RTS
                    case RTS -> exitVision();              // RTS → Normal
                }
            }
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────
    public static List<OverlordEntity> getSortedOverlords(class_310 mc) {
        // Returns an empty list when there is no world or player. Otherwise it returns live
        // overlords within 2000 blocks of the player's box on each axis, nearest first.
        if (mc.field_1687 == null || mc.field_1724 == null) return List.of();
        return mc.field_1687.method_8390(
                        OverlordEntity.class,
                        mc.field_1724.method_5829().method_1014(2000.0),
                        e -> e.method_5805()
                ).stream()
                .sorted(Comparator.comparingDouble(e -> e.method_5858(mc.field_1724)))
                .toList();
    }
}

package com.calmera.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;

/**
 * All state is static and shared by the whole client. reset() restores the hotbar, mode, index and
 * RTS position, but not the camera rotation or the RTS FOV.
 */
@Environment(EnvType.CLIENT)
public class OvermindHotbarState {

    // ── Modos de visión ───────────────────────────────────────────────────
    @Environment(EnvType.CLIENT)
    public enum VisionMode {
        /** Cámara normal del jugador */
        NORMAL,
        /** Vista desde un Overlord */
        OVERLORD,
        /** Cámara RTS libre */
        RTS
    }

    private static boolean overmindHotbarActive = false;
    private static int selectedOvermindSlot = 0;

    // ── Estado de visión ──────────────────────────────────────────────────
    private static VisionMode visionMode = VisionMode.NORMAL;
    private static int currentOverlordIndex = 0; // índice en la lista ordenada de overlords

    // ── Cámara Overlord ──────────────────────────────────────────────────
    private static float customCamYaw = 0f;
    private static float customCamPitch = 0f;

    /**
     * Ajusta el pitch y yaw de la cámara Overlord a partir del delta del cursor.
     * Usa sensibilidad fija (0.15).
     */
    public static void updateCustomCameraLook(double cursorDeltaX, double cursorDeltaY) {
        // A fixed factor of 0.15 degrees per cursor unit applies. For example, a cursor delta of
        // 100 turns the camera 15 degrees.
        float pitchDelta = (float)(cursorDeltaY) * 0.15f;
        float yawDelta = (float)(cursorDeltaX) * 0.15f;

        customCamPitch += pitchDelta;
        customCamYaw += yawDelta;

        // Only pitch is clamped, to [-90, 90]. Yaw accumulates without wrapping.
        customCamPitch = class_3532.method_15363(customCamPitch, -90f, 90f);
    }

    /**
     * Deltas are added directly in world units, with no bounds.
     */
    public static void panRtsCamera(double deltaX, double deltaZ) {
        rtsCamX += deltaX;
        rtsCamZ += deltaZ;
    }
    public static void setRtsPosition(double x, double z) {
        rtsCamX = x;
        rtsCamZ = z;
    }
    public static double getRtsCamX() {
        return rtsCamX;
    }
    public static double getRtsCamZ() {
        return rtsCamZ;
    }

    public static float getCustomCamYaw() {
        return customCamYaw;
    }
    public static float getCustomCamPitch() {
        return customCamPitch;
    }
    public static void setCustomCamRotation(float yaw, float pitch) {
        customCamYaw = yaw;
        customCamPitch = pitch;
    }

    // ── Hotbar ────────────────────────────────────────────────────────────
    public static boolean isOvermindHotbarActive() {
        return overmindHotbarActive;
    }

    public static void toggleHotbar() {
        overmindHotbarActive = !overmindHotbarActive;
    }

    public static int getSelectedOvermindSlot() {
        return selectedOvermindSlot;
    }

    public static void setSelectedOvermindSlot(int slot) {
        // Values outside 0..8 are ignored, and the previous selection is kept.
        if (slot >= 0 && slot < 9) {
            selectedOvermindSlot = slot;
        }
    }

    // ── Modo de visión ────────────────────────────────────────────────────
    public static VisionMode getVisionMode() {
        return visionMode;
    }

    public static void setVisionMode(VisionMode mode) {
        visionMode = mode;
    }

    // ── Navegación entre Overlords ────────────────────────────────────────
    public static int getCurrentOverlordIndex() {
        return currentOverlordIndex;
    }

    public static void setCurrentOverlordIndex(int i) {
        currentOverlordIndex = i;
    }

    /** Avanza al siguiente Overlord en la lista (cíclico) */
    public static void cycleOverlord(int maxCount) {
        if (maxCount <= 0) return;
        // The index wraps: at index 2 with 3 overlords, the next index is 0. A count of zero or
        // less leaves the index unchanged, which avoids dividing by zero.
        currentOverlordIndex = (currentOverlordIndex + 1) % maxCount;
    }

    public static void reset() {
        overmindHotbarActive = false;
        selectedOvermindSlot = 0;
        visionMode = VisionMode.NORMAL;
        currentOverlordIndex = 0;
        rtsCamX = 0;
        rtsCamZ = 0;
    }

    // Posición persistente de la cámara RTS
    private static double rtsCamX = 0;
    private static double rtsCamZ = 0;

    // ── Zoom dinámico del modo RTS (rueda del ratón) ─────────────────────
    private static float rtsFov = 70.0f;

    public static float getRtsFov() {
        return rtsFov;
    }

    /**
     * Each scroll unit moves the FOV by 5 degrees. From the default of 70, eight notches reach the
     * minimum of 30.
     */
    public static void adjustRtsFov(double scrollAmount) {
        // Reducimos el FOV para hacer ZOOM, con mínimo de 30f y máximo de 110f.
        rtsFov -= (float) (scrollAmount * 5.0);
        rtsFov = class_3532.method_15363(rtsFov, 30.0f, 110.0f);
    }
}

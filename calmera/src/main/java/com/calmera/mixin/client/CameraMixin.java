/*
 * Moves the client camera for an Overmind player while the vision mode is not NORMAL. In those
 * modes isThirdPerson is forced to true, and once update has placed the camera as usual, the TAIL
 * hook overwrites its position and rotation. OVERLORD mode sets the camera 2.5 blocks above the
 * selected overlord and uses the stored custom yaw and pitch. RTS mode sets it 45 blocks above the
 * ground at the stored RTS coordinates, looking straight down. Both modes take the anchor overlord
 * from the same sorted list and index.
 */
package com.calmera.mixin.client;

import com.calmera.entity.custom.OverlordEntity;
import com.calmera.ui.OverlordVisionManager;
import com.calmera.ui.OvermindHotbarState;
import com.calmera.ui.OvermindSupplyClientData;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_310;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {

    @Shadow
    protected abstract void method_19327(double x, double y, double z);

    @Shadow
    protected abstract void method_19325(float yaw, float pitch);

    /**
     * In every non-NORMAL mode the camera reports third person; in NORMAL the original answer is
     * kept.
     */
    @Inject(method = "isThirdPerson", at = @At("HEAD"), cancellable = true)
    private void overmind_forceThirdPersonRender(CallbackInfoReturnable<Boolean> cir) {
        if (!OvermindSupplyClientData.isOvermind()) return;

        if (OvermindHotbarState.getVisionMode() != OvermindHotbarState.VisionMode.NORMAL) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "update", at = @At("TAIL"))
    private void overmind_onUpdate(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        if (!OvermindSupplyClientData.isOvermind()) return;

        OvermindHotbarState.VisionMode mode = OvermindHotbarState.getVisionMode();
        if (mode == OvermindHotbarState.VisionMode.NORMAL) return;

        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;

        List<OverlordEntity> overlords = OverlordVisionManager.getSortedOverlords(client);
        if (overlords.isEmpty()) return;

        int idx = OvermindHotbarState.getCurrentOverlordIndex();
        // An index left over from a longer list falls back to the first overlord; e.g. index 3
        // with two overlords gives index 0.
        if (idx >= overlords.size()) idx = 0;
        OverlordEntity anchor = overlords.get(idx);

        if (mode == OvermindHotbarState.VisionMode.OVERLORD) {
            // Each axis blends the stored field_6014/field_6036/field_5969 value toward the
            // current coordinate by tickDelta; e.g. at tickDelta 0.5, going from 10 to 12 puts the
            // camera at 11.
            double ox = anchor.field_6014 + (anchor.method_23317() - anchor.field_6014) * tickDelta;
            double oy = anchor.field_6036 + (anchor.method_23318() - anchor.field_6036) * tickDelta;
            double oz = anchor.field_5969 + (anchor.method_23321() - anchor.field_5969) * tickDelta;

            this.method_19327(ox, oy + 2.5, oz);
            this.method_19325(OvermindHotbarState.getCustomCamYaw(), OvermindHotbarState.getCustomCamPitch());

        } else if (mode == OvermindHotbarState.VisionMode.RTS) {
            double rx = OvermindHotbarState.getRtsCamX();
            double rz = OvermindHotbarState.getRtsCamZ();

            class_2338 targetPos = class_2338.method_49637(rx, 0.0, rz);

            // Высота поверхности под камерой; при её отсутствии берём высоту оверлорда
            int groundY;
            // If the column is not loaded, or the heightmap result is at or below the world's
            // bottom, the anchor overlord's Y is used instead, so the camera still gets a usable
            // height.
            if (client.field_1687.method_22340(targetPos)) {
                groundY = client.field_1687.method_8624(class_2902.class_2903.field_13202, targetPos.method_10263(), targetPos.method_10260());

                if (groundY <= client.field_1687.method_31607()) {
                    groundY = (int) anchor.method_23318();
                }
            } else {
                groundY = (int) anchor.method_23318();
            }

            // With ground at 64 the camera sits at Y 109, and pitch 90 points it straight down.
            this.method_19327(rx, groundY + 45.0, rz);
            this.method_19325(0.0F, 90.0F);
        }
    }
}

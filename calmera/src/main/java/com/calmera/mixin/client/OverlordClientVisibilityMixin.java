/*
 * Hides the overlord that the OVERLORD vision camera is placed over, by making shouldRender return
 * false for it. The anchor is resolved the same way CameraMixin resolves it, from the sorted
 * overlord list and the current index with the same fallback to index 0, so both hooks pick the
 * same entity. Every other entity, and every other mode, keeps the original answer.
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
import net.minecraft.class_310;
import net.minecraft.class_4604;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_897.class)
public abstract class OverlordClientVisibilityMixin {

    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void overmind_hidePossessedOverlordMesh(
            class_1297 entity,
            class_4604 frustum,
            double cameraX,
            double cameraY,
            double cameraZ,
            CallbackInfoReturnable<Boolean> cir
    ) {
        if (!OvermindSupplyClientData.isOvermind()) return;

        if (OvermindHotbarState.getVisionMode() != OvermindHotbarState.VisionMode.OVERLORD) {
            return;
        }

        if (!(entity instanceof OverlordEntity overlord)) {
            return;
        }

        class_310 client = class_310.method_1551();
        List<OverlordEntity> overlords = OverlordVisionManager.getSortedOverlords(client);
        if (overlords.isEmpty()) return;

        int idx = OvermindHotbarState.getCurrentOverlordIndex();
        if (idx >= overlords.size()) idx = 0;

        OverlordEntity anchor = overlords.get(idx);

        // The comparison is by reference, so only the exact instance from the list is hidden.
        if (overlord == anchor) {
            cir.setReturnValue(false);
        }
    }
}

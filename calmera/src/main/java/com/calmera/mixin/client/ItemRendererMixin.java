/*
 * Swaps and transforms the model that renderItem draws for the hydralisk spear and greatshield.
 * The HEAD hook stores the stack and render mode in two instance fields, and the two hooks placed
 * at the MatrixStack push call read those fields, so they rely on the capture having run first in
 * the same call. Just before push, the model argument is replaced for the spear in the four modes
 * that calmera$isHeldRender accepts. Just after push, a jab offset and a brace pose scaled by the
 * client's brace progress are applied to matrices.
 */
package com.calmera.mixin.client;

import com.calmera.HydraliskSpearClient;
import com.calmera.item.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public class ItemRendererMixin {

    /**
     * Extra model loaded by id and swapped in for this spear in the four modes accepted by
     * calmera$isHeldRender.
     */
    @Unique
    private static final class_2960 ZERG_BROOD_HYDRALISK_SPEAR_HELD =
            new class_2960("calmera", "item/hydralisk_spine_spear_held");
    /**
     * Written at the start of every renderItem call and left in place afterwards;
     * calmera$replaceSpearModelEarly needs it because that hook receives only the model.
     */
    @Unique
    private class_1799 calmera$currentStack;
    @Unique
    private class_811 calmera$currentRenderMode;

    @Inject(
            method = "renderItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/client/render/model/json/ModelTransformationMode;ZLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IILnet/minecraft/client/render/model/BakedModel;)V",
            at = @At("HEAD")
    )
    private void calmera$captureRenderContext(
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay,
            class_1087 model,
            CallbackInfo ci
    ) {
        calmera$currentStack = stack;
        calmera$currentRenderMode = renderMode;
    }

    /**
     * With argsOnly and the push target, the class_1087 parameter is rewritten just before push is
     * called, so the rest of the method works with the returned model.
     */
    @ModifyVariable(
            method = "renderItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/client/render/model/json/ModelTransformationMode;ZLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IILnet/minecraft/client/render/model/BakedModel;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;push()V"),
            argsOnly = true
    )
    private class_1087 calmera$replaceSpearModelEarly(class_1087 originalModel) {
        // The model is swapped only when the captured stack is the spear and the captured mode is
        // one of the four held modes; otherwise the original is returned unchanged.
        if (calmera$currentStack != null
                && calmera$currentStack.method_31574(ModItems.HYDRALISK_SPEAR)
                && calmera$isHeldRender()) {
            return class_310.method_1551()
                    .method_1554()
                    .getModel(ZERG_BROOD_HYDRALISK_SPEAR_HELD);
        }
        return originalModel;
    }

    @Inject(
            method = "renderItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/client/render/model/json/ModelTransformationMode;ZLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IILnet/minecraft/client/render/model/BakedModel;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;push()V", shift = At.Shift.AFTER)
    )
    private void calmera$applyBraceTransform(
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay,
            class_1087 model,
            CallbackInfo ci
    ) {
        // Reads the captured mode rather than renderMode; both hold the same value for this call
        // because the HEAD hook stored it.
        if (!calmera$isHeldRender()) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        // Brace progress scales every offset and angle below: at 0.5, -90 degrees becomes -45 and
        // 0.14 becomes 0.07.
        float progress = HydraliskSpearClient.getBraceProgress(client.field_1724, client.method_1488());
        if (stack.method_31574(ModItems.HYDRALISK_SPEAR)) {
            // The jab offset is applied for the spear before the brace check, so it still shows
            // when brace progress is zero; a jab progress of 0.5 gives -0.225 on the third axis.
            matrices.method_22904(0.0, 0.0, -0.45D * HydraliskSpearClient.getJabProgress(client.method_1488()));
        }
        // The check is written as a negated comparison, so NaN progress also returns here.
        if (!(progress > 0.0F)) {
            return;
        }

        if (stack.method_31574(ModItems.HYDRALISK_SPEAR)) {
            // Only field_4322 and field_4321 count as first-person here; phalanx adds a -0.56 *
            // progress offset before the same three rotations used in the plain first-person
            // branch.
            boolean firstPersonPhalanx = (renderMode == class_811.field_4322
                    || renderMode == class_811.field_4321)
                    && HydraliskSpearClient.isPhalanx(client.field_1724);
            if (firstPersonPhalanx) {
                matrices.method_22904(-0.56D * progress, 0.0D, 0.0D);
                // The rotations are applied to the pushed entry in this order, and reordering them
                // changes the resulting pose.
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F * progress));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(90.0F * progress));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-20.0F * progress));
                return;
            }

            boolean firstPerson = renderMode == class_811.field_4322
                    || renderMode == class_811.field_4321;
            if (firstPerson) {
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F * progress));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(90.0F * progress));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-20.0F * progress));
                return;
            }

            // The remaining held modes, field_4320 and field_4323, get their own offset and
            // rotations about field_40714, field_40716 and field_40718.
            matrices.method_22904(0.0D * progress, 0.0D * progress, 0.14D * progress);
            matrices.method_22907(class_7833.field_40714.rotationDegrees(10.0F * progress));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(26.0F * progress));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(-88.0F * progress));
        } else if (stack.method_31574(ModItems.HYDRALISK_CREST_GREATSHIELD)) {
            boolean firstPersonPhalanx = (renderMode == class_811.field_4322
                    || renderMode == class_811.field_4321)
                    && HydraliskSpearClient.isPhalanx(client.field_1724);
            if (firstPersonPhalanx) {
                // The 0.30 offset is not multiplied by progress, so it applies in full as soon as
                // progress is above zero.
                matrices.method_22904(0.56D * progress, 0.30D, 0.0D);
                return;
            }

            matrices.method_22904(-0.20D * progress, 0.0D * progress, -0.20D * progress);
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-41.0F * progress));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(21.0F * progress));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(19.0F * progress));
        }
    }

    /**
     * Any other mode, including a null captured mode, yields false, which disables the model swap,
     * the jab offset and every brace transform.
     */
    @Unique
    private boolean calmera$isHeldRender() {
        return calmera$currentRenderMode == class_811.field_4322
                || calmera$currentRenderMode == class_811.field_4321
                || calmera$currentRenderMode == class_811.field_4320
                || calmera$currentRenderMode == class_811.field_4323;
    }
}

/*
 * Adjusts the arm pose of class_572 while HydraliskSpearClient.isPhalanx reports true for a
 * class_1657 entity, by hooking setAngles at both ends. The start hook sets field_3395 and
 * field_3399 to class_572.class_573.field_3409 before the method body runs. The end hook then
 * overwrites three fields on each of field_27433 and field_3401 with fixed values.
 */
package com.calmera.mixin.client;

import com.calmera.HydraliskSpearClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_572;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public class BipedEntityModelMixin<T extends class_1309> {

    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V",
            at = @At("HEAD"))
    private void calmera$suppressVanillaArmPoses(T entity, float limbAngle, float limbDistance,
            float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        if (!(entity instanceof class_1657 player) || !HydraliskSpearClient.isPhalanx(player)) {
            return;
        }
        // The mixin class is not a class_572 at compile time, so this is cast through Object to
        // reach the target's fields.
        class_572<?> model = (class_572<?>) (Object) this;
        model.field_3395 = class_572.class_573.field_3409;
        model.field_3399 = class_572.class_573.field_3409;
    }

    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    private void calmera$applyBlenderBracedPose(T entity, float limbAngle, float limbDistance,
            float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        if (!(entity instanceof class_1657 player)) {
            return;
        }
        class_572<?> model = (class_572<?>) (Object) this;
        // This runs at TAIL, so these constants replace whatever the method body assigned to the
        // same fields during this call; non-phalanx players keep the body's values.
        if (HydraliskSpearClient.isPhalanx(player)) {
            model.field_27433.field_3654 = -1.06814F;
            model.field_27433.field_3675 = 0.48957F;
            model.field_27433.field_3674 = 0.21607F;
            model.field_3401.field_3654 = -1.13848F;
            model.field_3401.field_3675 = -0.87476F;
            model.field_3401.field_3674 = -0.40335F;
        }
    }
}

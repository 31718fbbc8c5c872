/*
 * Intercepts the start of onEntityHit so that a target whose type is in the ZergTags.ENORMOUS tag
 * takes one hit scaled by the projectile's remaining pierce count, in place of the normal
 * handling. Only when that count is above zero does it deal the damage, zero the count, remove the
 * projectile and cancel the rest of the method; otherwise the original hit runs unchanged.
 */
package com.calmera.mixin;

import com.calmera.tags.blocks.ZergTags;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityMixin {

    @Shadow public abstract byte method_7447();
    @Shadow public abstract void method_7451(byte pierceLevel);

    // Перехватываем попадание по сущности
    @Inject(method = "onEntityHit", at = @At("HEAD"), cancellable = true)
    private void handleEnormousPiercingImpact(class_3966 entityHitResult, CallbackInfo ci) {
        class_1665 projectile = (class_1665)(Object)this;
        class_1297 target = entityHitResult.method_17782();

        if (target.method_5864().method_20210(ZergTags.ENORMOUS)) {
            // The byte is read as unsigned, so a stored -1 counts as 255 rather than failing the
            // check below.
            int currentPierce = Byte.toUnsignedInt(this.method_7447());

            if (currentPierce > 0) {
                // Базовый урон как в ванили: скорость × урон снаряда
                double speed = projectile.method_18798().method_1033();
                // Damage per pierce level is speed times the projectile's damage value, with a
                // floor of 1.0; e.g. speed 3.0 × 2.0 gives 6.0, and a pierce count of 4 makes the
                // hit 24.0.
                double rawBaseDamage = Math.max(speed * projectile.method_7448(), 1.0);

                float damage = (float)(rawBaseDamage * currentPierce);

                class_1282 damageSource = target.method_37908().method_48963().method_48830();
                target.method_5643(damageSource, damage);

                // Убиваем счетчик пробиваний
                this.method_7451((byte)0);

                // Убираем снаряд
                projectile.method_31472();

                // Отменяем ванильную логику полностью (чтобы не было двойного удара)
                ci.cancel();
            }
        }
    }
}

/*
 * Cancels loot drops for entities killed by a ZergEntity. Targets of type class_1657, class_1439,
 * class_1545 or class_7260 are left alone and drop as usual.
 */
package com.calmera.mixin;

import com.calmera.entity.custom.ZergEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1545;
import net.minecraft.class_1657;
import net.minecraft.class_7260;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(
            method = "dropLoot",
            at = @At("HEAD"),
            cancellable = true
    )
    private void calmera$preventZergLoot(
            class_1282 damageSource,
            boolean causedByPlayer,
            CallbackInfo ci
    ) {
        // Kills not caused by a ZergEntity return at once, leaving dropLoot untouched.
        if (!(damageSource.method_5529() instanceof ZergEntity)) return;

        class_1309 target = (class_1309) (Object) this;

        // Player tetap bisa drop item normal kalau mati beneran.
        if (target instanceof class_1657) return;

        // Beberapa entity tetap drop loot normal.
        if (target instanceof class_1439) return;

        if ((Object) target instanceof class_1545 || (Object) target instanceof class_7260) return;

        // Cancelling at the head skips the entity's whole dropLoot. MobEntityMixin also cancels
        // dropLoot at its head for skeletons, so for a skeleton both hooks may apply.
        ci.cancel();
    }

}

/*
 * Gives each skeleton one arrow tip and uses it both for the arrows it shoots and, through
 * AbstractSkeletonArrowAccessor, for the arrow stacks MobEntityMixin drops. The tip is picked on
 * first need from a pool set by world difficulty, then cached. The shooting hook replaces
 * projectile creation outright, so shots and drops share the same feather, bone and tip parts.
 */
package com.calmera.mixin;

import com.calmera.entity.custom.AbstractSkeletonArrowAccessor;
import com.calmera.entity.custom.ModularArrowEntity;
import com.calmera.item.ModularArrowParts;

import net.minecraft.class_1547;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1547.class)
public abstract class AbstractSkeletonMixin implements AbstractSkeletonArrowAccessor {

    /**
     * Null until first read; every pool entry is non-empty, so once set it stays fixed for this
     * entity.
     */
    @Unique
    private String calmera$arrowTip;

    @Unique
    private String calmera$getArrowTip() {
        if (this.calmera$arrowTip == null || this.calmera$arrowTip.isEmpty()) {
            this.calmera$arrowTip = calmera$chooseArrowTip();
        }

        return this.calmera$arrowTip;
    }

    @Unique
    private String calmera$chooseArrowTip() {
        class_1547 skeleton = (class_1547) (Object) this;
        class_1937 world = skeleton.method_37908();

        // Tip pool depends on world difficulty.
        String[] pool = switch (world.method_8407()) {
            // Seven entries, so each tip is picked with chance 1/7.
            case field_5807 -> new String[]{"flint", "amethyst", "honeycomb", "iron", "prismarine", "redstone", "none"};
            case field_5802 -> new String[]{"flint", "amethyst", "none", "redstone"};
            case field_5801, field_5805 -> new String[]{"flint", "none", "redstone"};
            // Used for any difficulty value not listed; with one entry the roll below always
            // yields index 0.
            default -> new String[]{"flint"};
        };

        // Uses the skeleton's own random source; bound pool.length keeps the index in range, e.g.
        // 0 to 3 for the four-entry pool.
        return pool[skeleton.method_6051().method_43048(pool.length)];
    }

    @Unique
    private class_1799 calmera$getArrowStack() {
        return ModularArrowParts.createArrow("feather", "bone", calmera$getArrowTip());
    }

    @Override
    public class_1799 calmera$getArrowStackForDrop() {
        // getArrowStack builds a new stack on each call, and the result is passed through
        // method_7972 here; MobEntityMixin then sets its count.
        return calmera$getArrowStack().method_7972();
    }

    /**
     * Cancels at the head by setting the return value, so the original body never builds its own
     * arrow; the returned ModularArrowEntity takes its parts from the cached tip's stack.
     */
    @Inject(method = "createArrowProjectile",
            at = @At("HEAD"), cancellable = true)
    private void calmera$createModularArrow(class_1799 vanillaArrow, float damageModifier,
                                              CallbackInfoReturnable<class_1665> cir) {
        class_1547 skeleton = (class_1547) (Object) this;
        class_1799 modularArrow = calmera$getArrowStack();

        class_1665 projectile = new ModularArrowEntity(skeleton.method_37908(), skeleton);
        ((ModularArrowEntity) projectile).copyPartsFrom(modularArrow);

        cir.setReturnValue(projectile);
    }
}

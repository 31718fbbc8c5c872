/*
 * Fluid block that digests biomass items and slowly burns living things that touch it. Each
 * collision first runs the inherited handling. Then, only when method_8608() is false, it removes
 * item entities whose stack passes isBiomass, playing a quiet sound, and deals 1.0 damage to
 * non-Zerg living entities on every tenth value of their field_6012 counter.
 */
package com.calmera.fluid;

import com.calmera.entity.custom.ZergEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3609;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * 담당: 식물성(유기물) 아이템은 즉시 소화해서 사라지게 하고,
 *       엔티티에겐 10틱마다 피해를 주는 점액성 블럭.
 */
public class ZergAcidBlock extends class_2404 {

    public ZergAcidBlock(class_3609 fluid, class_4970.class_2251 settings) {
        super(fluid, settings);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        super.method_9548(state, world, pos, entity);

        // 1. 먹이 처리
        if (entity instanceof class_1542 itemEntity) {
            class_1799 stack = itemEntity.method_6983();
            if (isBiomass(stack)) {
                // On the client side the biomass check still runs, but the item is neither removed
                // nor announced.
                if (!world.method_8608()) {
                    // 최소한의 타격음만 플레이
                    world.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 
                        class_3417.field_19198, class_3419.field_15245, 0.25f, 1.5f);

                    itemEntity.method_31472();
                }
            }
            // Every item entity stops here, biomass or not, so items never reach the damage
            // branch.
            return;
        }

        // 2. 생존자/몹 타격
        if (!world.method_8608() && entity instanceof class_1309 livingEntity) {
            if (livingEntity instanceof ZergEntity) return;

            // With field_6012 at 20 the hit lands, values 21 to 29 are skipped, and 30 hits again,
            // giving 1.0 damage per ten counter steps while inside.
            if (livingEntity.field_6012 % 10 == 0) {
                livingEntity.method_5643(world.method_48963().method_48831(), 1.0F);
            }
        }
    }

    // 식물/유기물 판단 로직
    private boolean isBiomass(class_1799 stack) {
        if (stack.method_7909().method_19263()) return true;
        if (stack.method_31573(class_3489.field_15528) || stack.method_31573(class_3489.field_15558) || stack.method_31573(class_3489.field_44591)) return true;
        // Falls back to the text of the registry path, so an item whose id contains any of the
        // four words counts as biomass even without the tags or method_19263.
        String id = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        return id.contains("seed") || id.contains("flower") || id.contains("mushroom") || id.contains("spore");
    }
}

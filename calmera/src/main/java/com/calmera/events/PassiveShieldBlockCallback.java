package com.calmera.events;

import com.calmera.item.ModItems;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 *손에 들고만 있을 때(우클릭 안 해도) 방패가 프런트 어택 자동 차단
 */
public class PassiveShieldBlockCallback {
    public static void register() {
        // Returning false from this callback cancels the hit entirely, with no damage taken.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_1657 player
                    && !player.method_6039()) { // 적극 블로킹 중이면 기존 로직 사용
                class_1799 main = player.method_6047();
                class_1799 off  = player.method_6079();
                boolean hasShield = main.method_31574(ModItems.HYDRALISK_CREST_GREATSHIELD)
                        || off.method_31574(ModItems.HYDRALISK_CREST_GREATSHIELD);
                if (hasShield && isAttackFrontal(player, source)) {
                    // If both hands hold the shield, the main-hand one takes the wear.
                    class_1799 shield = main.method_31574(ModItems.HYDRALISK_CREST_GREATSHIELD) ? main : off;
                    // Each blocked hit costs 1 durability, and the break effect is sent for the
                    // hand the shield was in.
                    shield.method_7956(1, player, p -> p.method_20235(main == shield ? class_1304.field_6173 : class_1304.field_6171));
                    // 차단 사운드 (사용 중 차단과 동일 사운드)
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_15150, class_3419.field_15248, 1.0F,
                            0.8F + player.method_37908().method_8409().method_43057() * 0.4F);
                    return false; // 이 타격은 막는다 → 방패가 "지속 차단" 느낌
                }
            }
            return true;
        });
    }

    /**
     * Front means the attacker is within 90 degrees of the look direction.
     */
    private static boolean isAttackFrontal(class_1657 player, class_1282 src) {
        // ‘정면’ 판정: 간단히 플레이어가 바라보는 방향과 공격 방향의 내적 > 0 이면 전방
        class_243 look = player.method_5828(1.0F);
        class_243 fromAttacker = src.method_5510();
        if (fromAttacker != null) {
            // Example: looking along +X with the attacker at +X+Z gives a dot product of about
            // 0.71, so the hit counts as frontal.
            class_243 toAttacker = fromAttacker.method_1020(player.method_19538()).method_1029();
            return look.method_1026(toAttacker) > 0.0;
        }
        // Damage with no source position is never blocked.
        return false; // 위치 알수 없으면 보수적으로 차단하지 않음
    }
}

package com.calmera.events;

import com.calmera.combat.HydraliskSpearCombat;
import com.calmera.item.HydraliskCrestGreatshieldItem;
import com.calmera.item.HydraliskSpearItem;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1306;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_5134;

/**
 * 팔랑크스 상태에서 방패 사용 중일 때 창 오토 차지 유지
 */
public class ShieldUseTickHandler {

    public static void register() {
        // This runs once per server world per tick, over that world's players.
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            for (class_1657 player : world.method_18456()) {
                // The greatshield's slowdown goes once no hand holds one, also when the shield has
                // left the inventory, where its own inventory tick no longer runs.
                class_1324 speed = player.method_5996(class_5134.field_23719);
                if (speed != null && !(player.method_6047().method_7909() instanceof HydraliskCrestGreatshieldItem)
                        && !(player.method_6079().method_7909() instanceof HydraliskCrestGreatshieldItem)) {
                    speed.method_6200(HydraliskCrestGreatshieldItem.SLOWDOWN_MODIFIER_ID);
                }
                if (!player.method_6115()) continue;

                // 방패를 사용 중인가?
                boolean usingShield = player.method_6030().method_7909() instanceof HydraliskCrestGreatshieldItem;
                boolean playerIsPhalanx = isPhalanx(player);
                // The barrier is kept alive while the shield is in use, or while the spear and
                // shield are in phalanx position even if the player is using the spear.
                if (usingShield || playerIsPhalanx) {
                    HydraliskCrestGreatshieldItem.ensureBarrier(player);
                }

                // 창/방패 콤보라면 매 틱 오토 차지 돌려서 ‘방패 중에도’ 충전 유지
                if (player.method_6039() && usingShield) {
                    class_1799 mainItem = player.method_6047();
                    class_1799 offItem = player.method_6079();
                    // The spear is assumed to be whichever hand does not hold the shield.
                    class_1799 spearItem = mainItem.method_7909() instanceof HydraliskCrestGreatshieldItem ? offItem : mainItem;
                    if (spearItem.method_7909() instanceof HydraliskSpearItem) {
                        class_243 move = HydraliskSpearCombat.updatePlayerMovement(player);
                        // This is the shield's use time, not the spear's, so the charge keeps
                        // counting from when blocking began.
                        int useTicks = player.method_6048();
                        // 차단 중이어도 창 차지/자세 유지!
                        HydraliskSpearCombat.tickCharge(player, spearItem, useTicks, move);
                    }
                }
            }
        });
    }

    private static boolean isPhalanx(class_1657 p) {
        // Like the brace check, this reads the right and left arm, not the main and off hand.
        class_1799 m = p.method_6068() == class_1306.field_6183 ? p.method_6047() : p.method_6079();
        class_1799 o = p.method_6068() == class_1306.field_6182 ? p.method_6047() : p.method_6079();
        return m.method_7909() instanceof HydraliskSpearItem && o.method_7909() instanceof HydraliskCrestGreatshieldItem;
    }
}

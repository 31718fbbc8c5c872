/*
 * Spear item that gives +3 attack damage in the main hand and drives a held charge through
 * HydraliskSpearCombat. Using it counts up from MAX_USE_TIME: method_7852 calls
 * updatePlayerMovement on every server use tick and passes the result to tickCharge once
 * CHARGE_DELAY ticks have passed. Releasing calls endCharge. Jabs go through jab to performJab,
 * and getJabDamage gives the same damage from either hand by temporarily swapping attribute
 * modifiers. getUseTicks, isCharging and getBraceProgress read the player's current use state, so
 * they return 0 or false whenever another item is active.
 */
package com.calmera.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.calmera.combat.HydraliskSpearCombat;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

public class HydraliskSpearItem extends class_1792 {

    // --- 기본값 ---
    public static final float BASE_DAMAGE = 6.0f;                      // 기본 공격력
    public static final double ATTACK_DAMAGE_BONUS = 3.0;               // 단일 공격 보너스
    public static final double MIN_REACH  = 1.5;                      // 원거리 시작
    public static final double MAX_REACH  = 4.5;                        // 최대 사거리
    public static final double HITBOX_MARGIN = 0.2;                      // 히트박스 크기
    public static final int CONTACT_COOLDOWN  = 10;                   // 적 당 재접촉 쿨다운
    // 차지 파라미터
    public static final int CHARGE_DELAY          = 5;                    // 까기 시작 전 까딱이는 틱(≈0.25s)
    public static final int MAX_CHARGE_TICKS      = 0;                    // 최대 충전 틱
    public static final float VELOCITY_DAMAGE_MULTIPLIER = 1.0f;

    /**
     * Shared by method_7881 and getUseTicks, so use time counts up from 0 as the remaining count
     * falls from 72000.
     */
    public static final int MAX_USE_TIME = 72000;
    // 브레이스의 최소 진입 속도
    public static final double MIN_BRACE_SPEED = 3.0;

    private static final UUID ATTACK_DAMAGE_MODIFIER_ID =
            UUID.fromString("7d9f0f7e-6e0d-4f0a-9d91-4e5d3f4a8b21");
    /**
     * Built once, then returned for the main-hand slot and applied temporarily in getJabDamage; it
     * is the same multimap instance in both places.
     */
    private static final Multimap<class_1320, class_1322> ATTACK_ATTRIBUTES = createAttackAttributes();

    private static Multimap<class_1320, class_1322> createAttackAttributes() {
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(
                class_5134.field_23721,
                new class_1322(
                        ATTACK_DAMAGE_MODIFIER_ID,
                        "Hydralisk spear attack damage",
                        ATTACK_DAMAGE_BONUS,
                        class_1322.class_1323.field_6328));
        return builder.build();
    }

    /**
     * A jab reads the player's current attack damage. In the main hand that already includes the
     * +3 modifier; from the off hand the main-hand modifiers are swapped for it here, so both
     * hands give the same total.
     */
    public static float getJabDamage(class_1657 player, class_1799 stack) {
        double damage = player.method_26825(class_5134.field_23721);
        // Identity test: unless this exact stack is in method_6047, even another spear there takes
        // the swap path.
        if (player.method_6047() != stack) {
            // Removes the main-hand stack's modifiers, applies the spear's, reads the value, then
            // undoes both in reverse order; without the restore the player's attributes would stay
            // altered. With a sword in the main hand and the spear in the off hand, the read
            // reflects the spear's +3 instead of the sword's bonus.
            Multimap<class_1320, class_1322> mainHandModifiers = player.method_6047().method_7926(class_1304.field_6173);
            player.method_6127().method_26847(mainHandModifiers);
            player.method_6127().method_26854(ATTACK_ATTRIBUTES);
            damage = player.method_26825(class_5134.field_23721);
            player.method_6127().method_26847(ATTACK_ATTRIBUTES);
            player.method_6127().method_26854(mainHandModifiers);
        }
        return (float) damage;
    }

    /** 장착 슬롯에 따라 공격력 보너스를 추가한다. */
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the main-hand slot gets the +3 bonus; every other slot falls back to the inherited
        // modifiers.
        if (slot == class_1304.field_6173) {
            return ATTACK_ATTRIBUTES;
        }
        return super.method_7844(slot);
    }

    public HydraliskSpearItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43471("item.calmera.hydralisk_spine_spear.tooltip"));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 spearStack = user.method_5998(hand);
        user.method_6019(hand); // 사용 시작
        return class_1271.method_22428(spearStack);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return MAX_USE_TIME;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingTicks) {
        if (world.field_9236) return;

        if (user instanceof class_1657 player) {

            // Runs before the delay check, so movement is updated on every use tick, including
            // those that return early.
            class_243 prevPlayerPos = HydraliskSpearCombat.updatePlayerMovement(player);
            int usedTicks = getUseTicks(player);

            // 차지 시작 전엔 효과 없이 대기
            if (usedTicks < CHARGE_DELAY) return;

            HydraliskSpearCombat.tickCharge(player, stack, usedTicks, prevPlayerPos);
        }
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingTicks) {
        if (!world.field_9236 && user instanceof class_1657 player) {
            // Releasing ends the charge on the server before the inherited handling runs.
            HydraliskSpearCombat.endCharge(player, stack);
        }
        super.method_7840(stack, world, user, remainingTicks);
    }

    public static int getUseTicks(class_1657 player) {
        if (!player.method_6115()) return 0;
        class_1799 active = player.method_6030();
        // Returns 0 while another item such as the greatshield is active; ShieldUseTickHandler
        // passes method_6048 to tickCharge instead.
        if (!(active.method_7909() instanceof HydraliskSpearItem)) return 0;
        // A method_6014 value of 71990 gives 10 ticks of use.
        return MAX_USE_TIME - player.method_6014();
    }

    /**
     * 플레이어가 현재 히드라리스크 창 차지 상태인지 여부를 반환
     */
    public static boolean isCharging(class_1657 player) {
        if (!player.method_6115()) return false;
        return player.method_6030().method_7909() instanceof HydraliskSpearItem;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7956(1, attacker, e -> e.method_20236(class_1268.field_5808));
        return true;
    }

    // --- 유틸 ---

    public static float getBraceProgress(class_1657 player) {
        // Smoothstep of use time over CHARGE_DELAY: t=2 gives k=0.4 and 0.16·(3−0.8)=0.352; t of 5
        // or more gives 1, and t of 0 or less gives 0.
        int t = getUseTicks(player);
        if (t <= 0) return 0f;
        float k = Math.min(t / (float) CHARGE_DELAY, 1f);
        return k * k * (3f - 2f * k);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }

    // 유틸
    public static boolean jab(class_1657 player, class_1799 spearStack) {
        // BracedSpearJabHandler uses this boolean to decide whether to call method_7350.
        return HydraliskSpearCombat.performJab(player, spearStack);
    }
}

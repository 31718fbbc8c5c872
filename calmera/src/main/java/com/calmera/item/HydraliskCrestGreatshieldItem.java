/*
 * Greatshield item that is used like a shield for up to 72000 ticks, spawns a barrier entity for
 * its user on demand, and slows whoever holds it. method_7836 starts using the hand and returns
 * the stack through method_22428. ShieldUseTickHandler calls ensureBarrier on every world tick
 * while the shield, or a spear-and-shield pair, is in use. The inventory tick adds the slowdown
 * modifier under SLOWDOWN_MODIFIER_ID while this stack is held and removes it otherwise;
 * ShieldUseTickHandler also removes that id once neither hand holds a greatshield.
 */
package com.calmera.item;

import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.GreatshieldBarrierEntity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

public class HydraliskCrestGreatshieldItem extends class_1792 {

    // 방패 무게중심 페널티용 UUID
    public static final UUID SLOWDOWN_MODIFIER_ID = UUID.fromString("b23e7f12-892a-4f51-b01a-88f921a2c31e");

    public HydraliskCrestGreatshieldItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.calmera.hydralisk_crest_greatshield.tooltip"));
        tooltip.add(class_2561.method_43471("item.calmera.hydralisk_crest_greatshield.tooltip.1"));
        tooltip.add(class_2561.method_43471("item.calmera.hydralisk_crest_greatshield.tooltip.2"));
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8949; // 방패 액션
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Same length as HydraliskSpearItem.MAX_USE_TIME, so holding use acts as unlimited
        // blocking.
        return 72000; // 무한 블락
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    public static void ensureBarrier(class_1657 player) {
        class_1937 world = player.method_37908();
        if (world.field_9236) return;
        double radius = 3.0;
        // 서버에서 가까운 배리어가 없으면 생성
        class_238 search = player.method_5829().method_1014(radius);
        // Ownership is compared with ==, so only a barrier whose getOwner returns this very player
        // object counts.
        boolean exists = !world.method_8390(GreatshieldBarrierEntity.class, search,
                e -> e.getOwner() == player).isEmpty();
        if (!exists) {
            GreatshieldBarrierEntity barrier = new GreatshieldBarrierEntity(ModEntitties.PHALANX_BARRIER, world);
            barrier.setOwner(player);
            barrier.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
            world.method_8649(barrier);
        }
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.method_8608()) return;
        if (!(entity instanceof class_1657 player)) return;

        // Compared with ==, so only this exact stack instance in either hand counts as holding,
        // not any greatshield.
        boolean holding = (player.method_6047() == stack) || (player.method_6079() == stack);
        // 무게중심 페널티
        class_1324 speed = player.method_5996(class_5134.field_23719);
        if (speed == null) return;

        // Checking for the id first keeps the add from running on every tick once the modifier is
        // present.
        boolean hasMod = speed.method_6199(SLOWDOWN_MODIFIER_ID) != null;
        if (holding) {
            if (!hasMod) {
                // 이동속도 -25%
                speed.method_26835(new class_1322(SLOWDOWN_MODIFIER_ID,
                        "Hydralisk Shield Heavy Penalty", -0.25D, class_1322.class_1323.field_6331));
            }
        } else {
            if (hasMod) {
                speed.method_6200(SLOWDOWN_MODIFIER_ID);
            }
        }
    }
}

/*
 * Arrow-type item whose only change is the projectile: method_7702 builds a
 * PlayerHydraliskSpineProjectileEntity from the world and shooter, without using the stack.
 */
package com.calmera.item;

import com.calmera.entity.custom.PlayerHydraliskSpineProjectileEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/** 히드라리스크 가시 화살 아이템(발사체만 커스텀) */
public class HydraliskSpineItem extends class_1744 {
    public HydraliskSpineItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter) {
        return new PlayerHydraliskSpineProjectileEntity(world, shooter);
    }
}

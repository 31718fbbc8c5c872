/*
 * A spine projectile that takes its owner at creation, lets players pick it back up as a
 * HYDRALISK_SPINE item, and plays its own hit sound. It deals a base damage of 3. When it hits a
 * living entity on the server at difficulty field_5807, it also applies effect field_5899 for 25
 * ticks.
 */
package com.calmera.entity.custom;

import com.calmera.entity.ModEntitties;
import com.calmera.entity.sound.ModSounds;
import com.calmera.item.ModItems;

import net.minecraft.class_1267;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_3966;

public class PlayerHydraliskSpineProjectileEntity extends class_1665 
{
	// Base damage of a player-fired spine.
    private static final float BASE_DAMAGE = 3.0f;
    
    public PlayerHydraliskSpineProjectileEntity(class_1299<? extends class_1665> type, class_1937 world) 
    {
        super(type, world);
    }

    public PlayerHydraliskSpineProjectileEntity(class_1937 world, class_1309 owner) 
    {
        super(ModEntitties.PLAYER_HYDRALISK_SPINE, owner, world);
        this.field_7572 = class_1665.class_1666.field_7593; // PICKUP_ALLOWED — players can retrieve spines
        this.method_7438(BASE_DAMAGE);
    }
    
    /**
     * Returns a fixed 0.6 instead of the superclass value.
     */
    protected float method_7436()
    {
        return 0.6f;
    }

    @Override
    protected void method_7454(class_3966 hit) 
    {
        super.method_7454(hit); 
        class_1297 target = hit.method_17782();
        // The effect is applied after the superclass hit logic and only to living targets at this
        // one difficulty.
        if (!this.method_37908().field_9236 && this.method_37908().method_8407() == class_1267.field_5807 && target instanceof class_1309 living)
        {
            // 25 ticks at amplifier 0.
            living.method_6092(new class_1293(class_1294.field_5899, 25, 0));
        }
    }

    protected class_1799 method_7445() 
    {
        return new class_1799(ModItems.HYDRALISK_SPINE);
    }

    protected class_3414 method_7440() 
    {
        return ModSounds.HYDRALISK_SPINE_HIT;
    }
}

/*
 * Lists the four hatchable units, each tying an entity type from ModEntitties to a count, hatch
 * time, final scale and supply cost, all set once in the constructor.
 */
package com.calmera.data;

import com.calmera.entity.ModEntitties;

import net.minecraft.class_1299;
import net.minecraft.class_1308;

public enum ZergHatchType {
    ZERGLING (ModEntitties.ZERGLING, 2, 600, 0.9f, 2),
    DRONE (ModEntitties.DRONE, 1, 400, 1.4f, 2),
    HYDRALISK (ModEntitties.HYDRALISK, 1, 1000, 1.8f, 4),
    /**
     * OVERLORD is the only entry with a supply cost of 0.
     */
    OVERLORD (ModEntitties.OVERLORD, 1, 1200, 5F, 0);

    public final class_1299<? extends class_1308> entity;
    public final int count;
	public final int hatchTime;
    public final float finalScale;
    public final int supplyCost;
	
	private ZergHatchType(class_1299<? extends class_1308> entity, int count, int hatchTime, float finalScale,int supplyCost
    ) {
		this.entity = entity;
		this.count = count;
		this.hatchTime = hatchTime;
        this.finalScale = finalScale;
        this.supplyCost = supplyCost;
	}
}

/*
 * Ranged attack for the hydralisk. It starts with any live target and runs while that target stays
 * inside getFollowRangeMaxSq. A shot needs the cooldown done, line of sight and range. Three ticks
 * later a second shot goes to the remembered target, then the goal waits fixedIntervalTicks.
 * Movement is skipped while isForcedMoving, and class_1307 targets are never chased.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.HydraliskEntity;

import java.util.EnumSet;

import net.minecraft.class_1307;
import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class HydraliskRangedAttackGoal extends class_1352 {
	private final HydraliskEntity hydralisk;
	private final double moveSpeed;
	private final int fixedIntervalTicks;
	private final int initialBufferTicks;

	private int attackCooldown;
	/**
	 * -1 means no follow-up shot is pending. A shot sets it to 3, and the follow-up fires when it
	 * reaches 0.
	 */
	private int burstTicksLeft = -1;
	private class_1309 burstTargetMemory = null;

	public HydraliskRangedAttackGoal(HydraliskEntity hydralisk, double moveSpeed, int fixedIntervalTicks, int initialBufferTicks) {
		this.hydralisk = hydralisk;
		this.moveSpeed = moveSpeed;
		this.fixedIntervalTicks = fixedIntervalTicks;
		this.initialBufferTicks = initialBufferTicks;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		class_1309 target = hydralisk.method_5968();
		if (target == null || !target.method_5805()) return false;
		return true;
	}

	@Override
	public boolean method_6266() {
		class_1309 target = hydralisk.method_5968();
		if (target == null || !target.method_5805()) return false;

		double dist = hydralisk.method_5858(target);
		if (dist > hydralisk.getFollowRangeMaxSq()) return false;

		return true;
	}


	@Override
	public void method_6269() {
	    this.attackCooldown = initialBufferTicks;
	}

	@Override
	public boolean method_38846() {
		return true;
	}

	@Override
	public void method_6268() {
		class_1309 target = hydralisk.method_5968();

		// --- Burst firing fra memory ---
		if (!hydralisk.method_37908().method_8608() && burstTicksLeft > 0) {
			burstTicksLeft--;
			if (burstTicksLeft == 0) {
				if (burstTargetMemory != null && burstTargetMemory.method_5805()) {
					hydralisk.method_7105(burstTargetMemory, 1.0f);
				}
				burstTargetMemory = null;
				burstTicksLeft = -1;
			}
		}

		if (target == null) return;

		double maxAttackRangeSq = hydralisk.getSquaredRangedRange();
		double dist = hydralisk.method_5858(target);
	    boolean canSee = hydralisk.method_5985().method_6369(target);

		// Move hvis ikke forcedMove
		if (!hydralisk.isForcedMoving()) {
			if (target instanceof class_1307) {
				hydralisk.method_5942().method_6340();
			} else if (dist > maxAttackRangeSq || !canSee) {
				hydralisk.method_5942().method_6335(target, moveSpeed);
			} else {
				hydralisk.method_5942().method_6340();
			}
		}

		hydralisk.method_5988().method_6226(target, 30.0F, 30.0F);

		// Start burst hvis mulig
	    if (--attackCooldown <= 0 && canSee && dist <= maxAttackRangeSq) {
	        hydralisk.setHydraliskShooting(true);
	        hydralisk.method_7105(target, 1.0f);

	        attackCooldown = fixedIntervalTicks;
	        burstTicksLeft = 3;
	        burstTargetMemory = target;
	    } else if (dist > maxAttackRangeSq) {
	        hydralisk.setHydraliskShooting(false);
	    }

	}

	@Override
	public void method_6270() {
		hydralisk.setHydraliskShooting(false);
	    hydralisk.setHydraliskAttacking(false); 
	}
}

/*
 * Chooses and holds a combat target for a mob, preferring whoever last attacked it. method_6264
 * takes the attacker if it passes isValidTarget, and otherwise the closest valid entity in a box
 * grown by 32 around the mob. method_6269 sets that target and clears forced moving on Zerg mobs.
 * method_6266 drops the goal once the target fails isValidTarget, and switches to a valid attacker
 * that is closer.
 */
package com.calmera.entity.ai;

import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.ZergEntity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1422;
import net.minecraft.class_1433;
import net.minecraft.class_1477;
import net.minecraft.class_1551;
import net.minecraft.class_1657;

public class ZergPriorityTargetGoal extends class_1352 {
	private final class_1308 mob;
	/**
	 * This field only carries the pick from method_6264 to method_6269; method_6266 reads
	 * method_5968 instead.
	 */
	private class_1309 target;
	public ZergPriorityTargetGoal(class_1308 mob) {
		this.mob = mob;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
	}
	@Override
	public boolean method_6264() {
		class_1309 attacker = mob.method_6065();
		if (isValidTarget(attacker)) {
			target = attacker;
			return true;
		} else {
			target = findNearestTarget();
			return target != null;
		}
	}
	@Override
	public void method_6269() {
		mob.method_5980(target);
		if (mob instanceof ZergEntity zerg) {
			zerg.setForcedMoving(false);
		}
		super.method_6269();
	}
	@Override
	public boolean method_6266() {
		class_1309 current = mob.method_5968();
		if (current == null || !current.method_5805() || !isValidTarget(current)) {
			return false;
		}
		// Switch to the attacker if it is closer than the current target
		class_1309 attacker = mob.method_6065();
		if (isValidTarget(attacker) && attacker != current) {
			if (mob.method_5858(attacker) < mob.method_5858(current)) {
				mob.method_5980(attacker);
				current = attacker;
			}
		}
		if (current == null || !current.method_5805()) {
			return false;
		}
		// Puts the chosen target back if anything else changed it between calls, so while this
		// goal runs it overrides other target changes.
		if (mob.method_5968() != current) {
			mob.method_5980(current);
		}
		
		return true;
	}
	private class_1309 findNearestTarget() {
		// No distance check follows the box query, so an entity at offset (30, 30, 30), about 52
		// away, still counts.
		double MAX_AGGRO_RANGE = 32.0;
		List<class_1309> nearby = mob.method_37908().method_8390(
			class_1309.class,
			mob.method_5829().method_1014(MAX_AGGRO_RANGE),
			this::isValidTarget
		);
		return nearby.stream()
			.min(Comparator.comparingDouble(mob::method_5858))
			.orElse(null);
	}
	private boolean isValidTarget(class_1309 e) {
		if (e == null || !e.method_5805()) return false;
		if (e.method_31481()) return false;
		if (e == mob) return false;
		if (e instanceof ZergEntity) return false;
		if (e instanceof class_1657 p && (p.method_7337() || p.method_7325()))
			return false;
		if (e instanceof class_1422 ||
			e instanceof class_1477 ||
			e instanceof class_1433 ||
			e instanceof class_1551)
			return false;
		// The attacker passes this check even when method_6369 rejects it.
		if (mob.method_18395(e) && (mob.method_5985().method_6369(e) || e == mob.method_6065())) {
			if (mob instanceof HydraliskEntity hydra) {
				// Hydralisks also cap the range: if getFollowRangeMaxSq gave 400, an entity 25
				// away (squared 625) would be rejected.
				double maxDistSq = hydra.getFollowRangeMaxSq();
				return mob.method_5858(e) <= maxDistSq;
			}
			return true;
		}
		return false;
	}
}

/*
 * Builds three fixed keyframe animations for a winged, multi-segment drone model and exposes them
 * as static constants for other code to play. Each constant is assembled by one builder chain:
 * method_41818 fixes the clip length, method_41820 files a track of timed keyframes under a bone
 * name, and method_41821 finishes the chain. The class keeps no mutable state, and nothing here
 * runs per frame. Every track ends on the same values it starts with, so a clip closes on its
 * opening pose. The idle and work clips call method_41817 before adding tracks, while the attack
 * clip does not.
 */
package com.calmera.entity.animations;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7179;
import net.minecraft.class_7184;
import net.minecraft.class_7186;
import net.minecraft.class_7187;

/**
 * The class holds only static final data, and the Fabric annotation limits it to the client
 * environment. Each initialiser runs once, when the class is first loaded. Code that may also run
 * on a dedicated server should not reference these fields directly. The chains below follow a
 * shared scheme: a track for the first elbow or hand has a mirrored partner, and segments 2 and 3
 * of each wing part swing opposite to segments 4 and 5. When one value is edited, its mirror
 * usually needs the matching edit.
 */
@Environment(EnvType.CLIENT)
public class DroneAnimations {
	
	/**
	 * The idle clip lasts 2, and method_41817 is called on its builder. Keyframes sit at 0, 0.5,
	 * 1, 1.5 and 2, and each track repeats its time-0 value at 2. Bones are found by the exact
	 * name strings given, and "root" gets two tracks whose first arguments differ. Spines 1 to 7
	 * share one curve: 2.5, 5, -2.5, -5 and back to 2.5. elbow2 mirrors elbow1 by flipping the
	 * signs of the second and third values, and hand2 swings 40 to 45 where hand1 swings -40 to
	 * -50. The clip keys no "arm2" track.
	 */
	public static final class_7184 DRONE_IDLE = class_7184.class_7185.method_41818(2f) .method_41817()
	    .method_41820("arm1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("elbow1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(224.7539f, 5.2957f, 39.6815f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(224.7539f, -5.2957f, 50.3185f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(224.7539f, 5.2957f, 39.6815f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("hand1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -40f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -50f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, -40f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("elbow2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(224.7539f, -5.2957f, -39.6815f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(224.7539f, 5.2957f, -50.3185f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(224.7539f, -5.2957f, -39.6815f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("hand2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 40f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 45f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, 40f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("head", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(-7.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(-7.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("root", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("root", new class_7179(class_7179.class_7183.field_37886, new class_7186[]{
	        new class_7186(0f, class_7187.method_41823(0f, 7f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41823(0f, 4f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41823(0f, 7f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine6", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine7", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(15f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(-7.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(-14.38f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(3.12f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(15f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(-7.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(-14.38f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part6", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(3.12f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 17.5f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -12.5f), class_7179.class_7181.field_37884),
	        new class_7186(1.5f, class_7187.method_41829(0f, 0f, -17.5f), class_7179.class_7181.field_37884),
	        new class_7186(2f, class_7187.method_41829(0f, 0f, 12.5f), class_7179.class_7181.field_37884)
	    }))
		.method_41821();
	
	/**
	 * The work clip lasts 1, half the idle length, and it also calls method_41817. Keys fall on
	 * quarters. elbow1 alternates its first value between 224.7539 and 269.7539, a 45 step, while
	 * elbow2 starts at 269.7539, so the two elbows move in opposite phase. Spine and wing tracks
	 * hold one value across a pair of keys, for example 2.5 at both 0 and 0.25 and then -2.5 at
	 * both 0.5 and 0.75. This gives a hold-then-switch rhythm. The arms, hands and "arm2" each get
	 * one static key, and the head stays tilted between 30 and 22.5.
	 */
	public static final class_7184 DRONE_WORK = class_7184.class_7185.method_41818(1f).method_41817()
	    .method_41820("arm1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(7.5f, 7.5f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("elbow1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(224.7539f, 5.2957f, 39.6815f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(269.7539f, 5.2957f, 39.6815f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(224.7539f, 5.2957f, 39.6815f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(269.7539f, 5.2957f, 39.6815f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(224.7539f, 5.2957f, 39.6815f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("hand1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -40f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("arm2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(4.4853f, -6.8358f, 4.315f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("elbow2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(269.7539f, -5.2957f, -39.6815f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(224.7539f, -5.2957f, -39.6815f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(269.7539f, -5.2957f, -39.6815f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(224.7539f, -5.2957f, -39.6815f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(269.7539f, -5.2957f, -39.6815f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("hand2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 40f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("head", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(30f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(22.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(30f, 0f, 0f), class_7179.class_7181.field_37884)
	    })) 
	    .method_41820("root", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("root", new class_7179(class_7179.class_7183.field_37886, new class_7186[]{
	        new class_7186(0f, class_7187.method_41823(0f, 7f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41823(0f, 4f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41823(0f, 7f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine6", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine7", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part6", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.75f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(1f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
		.method_41821();
	
	/**
	 * The attack clip lasts 0.5, and its builder skips the method_41817 call that both other clips
	 * make. Keys fall on eighths. arm1 and arm2 mirror each other by negating their second and
	 * third values, as in -39.1485 against 39.1485, and both return to zero at 0.5. The head has
	 * no key at 0.375, so its motion runs straight from -12.5 at 0.25 back to 0 at 0.5. "root"
	 * gets only the method_41823 track, with its value dipping from 7 to 4 and back within 0.25.
	 * The elbows and hands keep the same fixed values the idle clip starts from.
	 */
	public static final class_7184 DRONE_ATTACK = class_7184.class_7185.method_41818(0.5F)
	    .method_41820("arm1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(-9.6677f, -39.1485f, -67.7657f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(15.0111f, 0.4138f, -11.1371f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 10f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("elbow1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(224.7539f, 5.2957f, 39.6815f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("hand1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -40f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("arm2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(-9.6677f, 39.1485f, 67.7657f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(15.0111f, -0.4138f, 11.1371f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, -10f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("elbow2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(224.7539f, -5.2957f, -39.6815f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("hand2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 40f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("head", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(22.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-12.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("root", new class_7179(class_7179.class_7183.field_37886, new class_7186[]{
	        new class_7186(0f, class_7187.method_41823(0f, 7f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41823(0f, 4f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41823(0f, 7f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine1", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine6", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("spine7", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment2", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment3", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part1segment5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part2segment5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part6", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(5f, 0f, 0f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment4", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41820("wing1part3segment5", new class_7179(class_7179.class_7183.field_37887, new class_7186[]{
	        new class_7186(0f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.125f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884),
	        new class_7186(0.25f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.375f, class_7187.method_41829(0f, 0f, -15f), class_7179.class_7181.field_37884),
	        new class_7186(0.5f, class_7187.method_41829(0f, 0f, 15f), class_7179.class_7181.field_37884)
	    }))
	    .method_41821();
	
	
}

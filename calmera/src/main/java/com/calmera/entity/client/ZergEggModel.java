/*
 * Builds and animates the client model for ZergEggEntity. getTexturedModelData lays out a tree of
 * named parts under the child "zergegg", and the constructor fetches "zergegg" and its child "egg"
 * back by those names, so the two must stay in step. Each frame, method_2819 first runs
 * method_41923 over every part. It then writes a slow sway into egg and runs the idle and hatch
 * animations from the entity's states. method_2828 then draws the tree from zergegg.
 */
package com.calmera.entity.client;

import com.calmera.entity.animations.ZergEggAnimations;
import com.calmera.entity.custom.ZergEggEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class ZergEggModel<T extends ZergEggEntity> extends class_5597<T> {
	/**
	 * Root of the drawn tree; every other part of this model is added beneath it, so rendering and
	 * traversal both start here.
	 */
	private final class_630 zergegg;
	/**
	 * The only part this class writes to directly, for the sway in method_2819.
	 */
	private final class_630 egg;

	public ZergEggModel(class_630 root) {
		this.zergegg = root.method_32086("zergegg");
		this.egg = this.zergegg.method_32086("egg");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		// These two boxes sit unrotated; the 7x2x7 box at UV (0,31) and the 5x11x5 box at UV
		// (0,49) each get three more copies below (cube_r1 to cube_r6), so each shape appears four
		// times around the centre.
		class_5610 zergegg = modelPartData.method_32117("zergegg", class_5606.method_32108()
				.method_32101(0, 31).method_32098(2.0F, -2.0F, 2.0F, 7.0F, 2.0F, 7.0F,
						new class_5605(0.0F)).method_32101(0, 49).method_32098(2.5F, -11.001F, 2.5F,
				5.0F, 11.0F, 5.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 24.0F, 0.0F));

		// The copies differ in pivot and in the sixth argument of method_32091, which is 1.5708
		// (about pi/2, a quarter turn), -1.5708 or 3.1416 (about pi); here the box spans -2.5 to
		// 2.5 in x and z, so the turn spins it in place about its pivot at (5, -5.5, -5).
		zergegg.method_32117("cube_r1", class_5606.method_32108()
				.method_32101(0, 49).method_32098(-2.5F, -5.501F, -2.5F, 5.0F, 11.0F, 5.0F,
						new class_5605(0.0F)), class_5603.method_32091(5.0F, -5.5F, -5.0F, 0.0F, 1.5708F, 0.0F));

		zergegg.method_32117("cube_r2", class_5606.method_32108()
				.method_32101(0, 49).method_32098(-3.0F, -7.751F, -2.5F, 5.0F, 11.0F, 5.0F,
						new class_5605(0.0F)), class_5603.method_32091(-5.0F, -3.25F, 5.5F, 0.0F, -1.5708F, 0.0F));

		zergegg.method_32117("cube_r3", class_5606.method_32108()
				.method_32101(0, 49).method_32098(-2.5F, -5.501F, -2.5F, 5.0F, 11.0F, 5.0F,
						new class_5605(0.0F)), class_5603.method_32091(-5.0F, -5.5F, -5.0F, 0.0F, 3.1416F, 0.0F));

		zergegg.method_32117("cube_r4", class_5606.method_32108()
				.method_32101(0, 31).method_32098(-3.5F, -1.0F, -3.5F, 7.0F, 2.0F, 7.0F,
						new class_5605(0.0F)), class_5603.method_32091(5.5F, -1.0F, -5.5F, 0.0F, 1.5708F, 0.0F));

		zergegg.method_32117("cube_r5", class_5606.method_32108()
				.method_32101(0, 31).method_32098(-3.5F, -1.0F, -3.5F, 7.0F, 2.0F, 7.0F,
						new class_5605(0.0F)), class_5603.method_32091(-5.5F, -1.0F, 5.5F, 0.0F, -1.5708F, 0.0F));

		zergegg.method_32117("cube_r6", class_5606.method_32108()
				.method_32101(0, 31).method_32098(-3.5F, -1.0F, -3.5F, 7.0F, 2.0F, 7.0F,
						new class_5605(0.0F)), class_5603.method_32091(-5.5F, -1.0F, -5.5F, 0.0F, 3.1416F, 0.0F));

		// The 12x19x12 body spans y -16.501 to 2.499 around its pivot at y -2.5, so the sway in
		// method_2819 tips it about a point near the low end of its y range.
		zergegg.method_32117("egg", class_5606.method_32108()
				.method_32101(0, 0).method_32098(-6.0F, -16.501F, -6.0F, 12.0F, 19.0F, 12.0F,
						new class_5605(0.0F)), class_5603.method_32090(0.0F, -2.5F, 0.0F));

		// The four arms share one shape, a 2x14x2 rod plus a flat 4x12x0 plane; each is pivoted 7
		// units out on one side (x 7, z 7, x -7, z -7) and turned by 0, -1.5708, 3.1416 or 1.5708
		// to match that side.
		zergegg.method_32117("arm1", class_5606.method_32108()
				.method_32101(56, 16).method_32098(-1.0F, -12.5F, -1.0F, 2.0F, 14.0F, 2.0F,
						new class_5605(0.0F)).method_32101(0, 65).method_32098(1.0F, -10.5F, 0.0F,
						4.0F, 12.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(7.0F, -1.5F, 0.0F));

		zergegg.method_32117("arm2", class_5606.method_32108()
				.method_32101(56, 16).method_32098(-1.0F, -12.5F, -1.0F, 2.0F, 14.0F, 2.0F,
						new class_5605(0.0F)).method_32101(0, 65).method_32098(1.0F, -10.5F, 0.0F,
						4.0F, 12.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -1.5F, 7.0F, 0.0F, -1.5708F, 0.0F));

		zergegg.method_32117("arm3", class_5606.method_32108()
				.method_32101(56, 16).method_32098(-1.0F, -12.5F, -1.0F, 2.0F, 14.0F, 2.0F,
						new class_5605(0.0F)).method_32101(0, 65).method_32098(1.0F, -10.5F, 0.0F,
						4.0F, 12.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32091(-7.0F, -1.5F, 0.0F, 0.0F, 3.1416F, 0.0F));

		zergegg.method_32117("arm4", class_5606.method_32108()
				.method_32101(56, 16).method_32098(-1.0F, -12.5F, -1.0F, 2.0F, 14.0F, 2.0F,
						new class_5605(0.0F)).method_32101(0, 65).method_32098(1.0F, -10.5F, 0.0F,
						4.0F, 12.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -1.5F, -7.0F, 0.0F, 1.5708F, 0.0F));
		// The sheet is declared 128 by 128, so every UV origin used above, up to (56,16) and
		// (0,65), must lie within it.
		return class_5607.method_32110(modelData, 128, 128);
	}

	@Override
	public void method_2819(ZergEggEntity entity, float limbAngle, float limbDistance, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs method_41923 on every part reached by method_32088 from the root before anything is
		// written, so this call's sway and animations begin from the state it sets.
		this.method_32008().method_32088().forEach(class_630::method_41923);

		// sin(ageInTicks * 0.05) * 0.05 swings between -0.05 and 0.05 with a period of 2*pi/0.05,
		// about 126 ticks; at ageInTicks 31.4 the sine is about 1, giving 0.05.
		this.egg.field_3654 = (float) Math.sin(ageInTicks * 0.05f) * 0.05f;

		// Both animations run after the sway, at speed 1 with the same ageInTicks; if both states
		// are running, the hatch call is applied last.
		this.method_43782(entity.idleAnimationState, ZergEggAnimations.EGG_IDLE, ageInTicks, 1f);
		this.method_43782(entity.hatchAnimationState, ZergEggAnimations.EGG_HATCH, ageInTicks, 1f);
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Only zergegg is drawn; because every other part descends from it, this one call draws
		// the whole egg with the caller's light, overlay and colour.
		zergegg.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	/**
	 * Returns the root that method_2819 traverses to reach every part.
	 */
	public class_630 method_32008() {
		return zergegg;
	}
}

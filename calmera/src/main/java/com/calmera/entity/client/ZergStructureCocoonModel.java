/*
 * Builds and sways the client model for ZergStructureCocoonEntity. getTexturedModelData lays out
 * named parts on a 512 by 512 texture, and the constructor fetches "cocoon" from the supplied root
 * by that name. Each frame, method_2819 resets the parts and sets a gentle sway, and method_2828
 * draws cocoon. Only ageInTicks affects the pose; the entity and the other angles are not read.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.ZergStructureCocoonEntity;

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
public class ZergStructureCocoonModel<T extends ZergStructureCocoonEntity> extends class_5597<T> {
	/**
	 * Root of everything this class draws, sways and traverses.
	 */
	private final class_630 cocoon;

	public ZergStructureCocoonModel(class_630 root) {
		this.cocoon = root.method_32086("cocoon");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		modelPartData.method_32117("Sidecreep1", class_5606.method_32108()
				.method_32101(56, 209).method_32098(-1.0F, -5.0F, -1.0F, 3.0F, 5.0F, 3.0F,
						new class_5605(0.0F)).method_32101(32, 209).method_32098(-8.0F, -7.0F, 1.0F,
						3.0F, 7.0F, 3.0F, new class_5605(0.0F)).method_32101(44, 209).method_32098(-31.0F,
						-7.0F, 2.0F, 3.0F, 7.0F, 3.0F, new class_5605(0.0F)).method_32101(68, 209).method_32098(-64.0F,
						-5.0F, -3.0F, 3.0F, 5.0F, 3.0F, new class_5605(0.0F)).method_32101(80, 209).method_32098(-13.0F,
						-3.0F, -2.0F, 3.0F, 3.0F, 3.0F, new class_5605(0.0F)).method_32101(0, 209).method_32098(-26.0F,
						-10.0F, 0.0F, 4.0F, 10.0F, 4.0F, new class_5605(0.0F)).method_32101(16, 209).method_32098(-59.0F,
						-9.0F, -2.0F, 4.0F, 9.0F, 4.0F, new class_5605(0.0F)).method_32101(184, 195).method_32098(-71.0F,
						0.0F, -5.0F, 80.0F, 2.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32090(31.0F, 22.0F, 45.0F));

		// cocoon is a box spanning -40 to 40 in x and z and 33 high, plus three 2-high, 12-wide
		// strips along its -z, +x and -x edges (the -z strip runs from -52 to -40 in z), all at
		// pivot y 24.
		modelPartData.method_32117("cocoon", class_5606.method_32108()
				.method_32101(0, 0).method_32098(-40.0F, -33.0F, -40.0F, 80.0F, 33.0F, 80.0F,
						new class_5605(0.0F)).method_32101(0, 195).method_32098(-40.0F, -2.0F, -52.0F,
						80.0F, 2.0F, 12.0F, new class_5605(0.0F)).method_32101(0, 113).method_32098(40.0F, -2.0F, -40.0F,
						12.0F, 2.0F, 80.0F, new class_5605(0.0F)).method_32101(184, 113).method_32098(-52.0F, -2.0F, -40.0F,
						12.0F, 2.0F, 80.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 24.0F, 0.0F));
		return class_5607.method_32110(modelData, 512, 512);
	}
	@Override
	public void method_2819(ZergStructureCocoonEntity entity, float limbAngle, float limbDistance, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resets every part under cocoon with method_41923 before the sway is written, as the egg
		// model does.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		// Writes sin(ageInTicks * 0.05) * 0.05 into field_3654 of the root, so the whole cocoon
		// swings within ±0.05 over about 126 ticks; at ageInTicks 0 the value is 0.
		this.cocoon.field_3654 = (float) Math.sin(ageInTicks * 0.05f) * 0.05f;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Draws cocoon and its children with the caller's light, overlay and colour.
		cocoon.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	public class_630 method_32008() {
		return cocoon;
	}
}

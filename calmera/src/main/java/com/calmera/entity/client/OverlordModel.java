/*
 * Builds and animates the client-side model for OverlordEntity as a tree of named parts under one
 * top-level part, "overlord". The static getTexturedModelData lays out every group and cube with
 * fixed offsets and rotations. The constructor then finds "overlord" and its child "Head" by those
 * same strings, so the names in the builder and the constructor must match exactly. On each pose
 * update, method_2819 runs method_41923 over every part and then writes clamped head yaw and pitch
 * into Head. method_2828 and method_32008 both work from the stored overlord part.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.OverlordEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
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

/**
 * Client-only model for any T that extends OverlordEntity. Only two parts are kept as fields;
 * every other part is reached as a descendant of the overlord part.
 */
@Environment(value= EnvType.CLIENT)
public class OverlordModel<T extends OverlordEntity> extends class_5597<T> {

	/**
	 * The only part added directly to the top-level data in getTexturedModelData. Everything drawn
	 * by method_2828 and walked by method_2819 hangs below it.
	 */
	private final class_630 overlord;
	/**
	 * The "Head" group. It is the only part whose angles this class writes, so turning it carries
	 * cube_r10 to cube_r14 along with it.
	 */
	private final class_630 head;

	/**
	 * Expects root to hold "overlord", with "Head" as its child, as getTexturedModelData builds
	 * it. The lookups match on the exact strings, including the capital H in "Head", so renaming a
	 * part in the builder without changing it here breaks construction.
	 */
	public OverlordModel(class_630 root) {
		this.overlord = root.method_32086("overlord");
		this.head = overlord.method_32086("Head");
	}
	/**
	 * Each method_32117 call adds a named child to the part it is called on and returns that
	 * child, which later calls use as a parent. Groups such as Tail, Head and the tentacles are
	 * created with an empty method_32108() and only carry an offset; the cube_rN children hold the
	 * boxes. Left and right parts are built as mirror pairs: x positions are negated, and the
	 * second and third rotation values change sign.
	 */
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		// The offset (0, 24, -20) is applied once here, and every group below hangs from this
		// part. Changing it moves the whole model as one piece.
		class_5610 root = modelPartData.method_32117("overlord", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, -20.0F));

		// Has a zero offset, so the positions of cube_r1 to cube_r9 are given relative to the root
		// part.
		class_5610 Tail = root.method_32117("Tail", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// The pivot x of -1 plus the box span from -3 to 5 puts this box at -4 to 4, centred on
		// the model's middle line.
		class_5610 cube_r1 = Tail.method_32117("cube_r1", class_5606.method_32108().method_32101(548, 407).method_32098(-3.0F, -16.0F, -1.0F, 8.0F, 15.0F, 9.0F, new class_5605(0.0F)),
				class_5603.method_32091(-1.0F, -90.0F, 75.0F, -0.3927F, 0.0F, 0.0F));

		// Mirrors cube_r5, and cube_r3 mirrors cube_r4. The x values are -33/33 and -28/28, and
		// the last two rotations are negated. Keep each pair in step when editing one side.
		class_5610 cube_r2 = Tail.method_32117("cube_r2", class_5606.method_32108().method_32101(286, 494).method_32098(-1.0F, -19.0F, -1.0F, 2.0F, 19.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-33.0F, -37.0F, 77.0F, -1.0518F, -0.7677F, -0.5797F));

		class_5610 cube_r3 = Tail.method_32117("cube_r3", class_5606.method_32108().method_32101(154, 493).method_32098(-1.0F, -25.0F, -2.0F, 2.0F, 25.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(-28.0F, -37.0F, 84.0F, -1.1051F, -0.6523F, -0.4981F));

		class_5610 cube_r4 = Tail.method_32117("cube_r4", class_5606.method_32108().method_32101(164, 493).method_32098(-1.0F, -25.0F, -2.0F, 2.0F, 25.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(28.0F, -37.0F, 84.0F, -1.1051F, 0.6523F, 0.4981F));

		class_5610 cube_r5 = Tail.method_32117("cube_r5", class_5606.method_32108().method_32101(270, 494).method_32098(-1.0F, -19.0F, -1.0F, 2.0F, 19.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(33.0F, -37.0F, 77.0F, -1.0518F, 0.7677F, 0.5797F));

		// cube_r6 to cube_r9 all pivot at x -39 and push their boxes back by the same amount, so
		// each stays centred. For example, 22 to 56 becomes -17 to 17 here, and 4 to 74 becomes
		// -35 to 35 in cube_r9. Their first rotations, -1.5708, -1.1781, -0.7854 and -0.3927, are
		// -90, -67.5, -45 and -22.5 degrees, stepping down the chain.
		class_5610 cube_r6 = Tail.method_32117("cube_r6", class_5606.method_32108().method_32101(294, 407).method_32098(22.0F, -54.0F, 20.0F, 34.0F, 31.0F, 16.0F, new class_5605(0.0F)), class_5603.method_32091(-39.0F, -31.0F, 50.0F, -1.5708F, 0.0F, 0.0F));

		class_5610 cube_r7 = Tail.method_32117("cube_r7", class_5606.method_32108().method_32101(400, 246).method_32098(16.0F, -70.0F, 12.0F, 46.0F, 53.0F, 24.0F, new class_5605(0.0F)), class_5603.method_32091(-39.0F, -24.0F, 42.0F, -1.1781F, 0.0F, 0.0F));

		class_5610 cube_r8 = Tail.method_32117("cube_r8", class_5606.method_32108().method_32101(322, 142).method_32098(10.0F, -83.0F, 4.0F, 58.0F, 72.0F, 32.0F, new class_5605(0.0F)), class_5603.method_32091(-39.0F, -17.0F, 37.0F, -0.7854F, 0.0F, 0.0F));

		class_5610 cube_r9 = Tail.method_32117("cube_r9", class_5606.method_32108().method_32101(0, 265).method_32098(4.0F, -92.0F, -1.0F, 70.0F, 87.0F, 37.0F, new class_5605(0.0F)), class_5603.method_32091(-39.0F, -9.0F, 34.0F, -0.3927F, 0.0F, 0.0F));

		// Zero offset relative to the root part. The angles written in setHeadAngles turn this
		// group, and with it every cube below.
		class_5610 Head = root.method_32117("Head", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// Mirrors cube_r12: the pivot x is -7 against 7, and the last two rotations are negated.
		class_5610 cube_r10 = Head.method_32117("cube_r10", class_5606.method_32108().method_32101(346, 246).method_32098(-1.0F, -17.0F, -1.0F, 2.0F, 17.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-7.0F, -33.0F, -36.0F, 0.0865F, 0.0114F, -0.1304F));

		// Holds two boxes on one pivot. With the pivot at x -7, the spans -1 to 1 and 13 to 15
		// land at -8 to -6 and 6 to 8, symmetric about the middle. The shared pitch of 0.3927
		// tilts both together.
		class_5610 cube_r11 = Head.method_32117("cube_r11", class_5606.method_32108().method_32101(338, 246).method_32098(-1.0F, -17.0F, -1.0F, 2.0F, 17.0F, 2.0F, new class_5605(0.0F))
				.method_32101(322, 246).method_32098(13.0F, -17.0F, -1.0F, 2.0F, 17.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-7.0F, -33.0F, -46.0F, 0.3927F, 0.0F, 0.0F));

		class_5610 cube_r12 = Head.method_32117("cube_r12", class_5606.method_32108().method_32101(330, 246).method_32098(-1.0F, -17.0F, -1.0F, 2.0F, 17.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(7.0F, -33.0F, -36.0F, 0.0865F, -0.0114F, 0.1304F));

		// With the pivot at x 34, the boxes from -52 to -42 and -26 to -16 sit at -18 to -8 and 8
		// to 18. That gives one symmetric pair without a separate mirrored part.
		class_5610 cube_r13 = Head.method_32117("cube_r13", class_5606.method_32108().method_32101(534, 455).method_32098(-52.0F, -12.0F, -9.0F, 10.0F, 26.0F, 12.0F, new class_5605(0.0F))
				.method_32101(96, 533).method_32098(-26.0F, -12.0F, -9.0F, 10.0F, 26.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(34.0F, 8.0F, -39.0F, 0.0873F, 0.0F, 0.0F));

		// The pivot x of -34 and the box span of 18 to 50 give -16 to 16, centred like the Tail
		// boxes.
		class_5610 cube_r14 = Head.method_32117("cube_r14", class_5606.method_32108().method_32101(174, 407).method_32098(18.0F, -41.0F, -9.0F, 32.0F, 30.0F, 28.0F, new class_5605(0.0F)), class_5603.method_32091(-34.0F, 7.0F, -37.0F, 0.0873F, 0.0F, 0.0F));

		// The boxes sit on the group itself rather than on a cube_rN child. The first spans x -40
		// to 40 and y -97 to 0. The second is narrower, from -28 to 28, and spans y -103 to -97,
		// so it meets the first at y -97.
		class_5610 Body = root.method_32117("Body", class_5606.method_32108().method_32101(0, 0).method_32098(-40.0F, -97.0F, -13.0F, 80.0F, 97.0F, 81.0F, new class_5605(0.0F))
				.method_32101(0, 178).method_32098(-28.0F, -103.0F, -13.0F, 56.0F, 6.0F, 81.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// The Body children form mirror pairs: cube_r15/cube_r25, cube_r16/cube_r18_right,
		// cube_r18/cube_r19, cube_r21/cube_r26, cube_r22/cube_r27 and cube_r23/cube_r24. In each
		// pair x is negated along with the last two rotations, so edits need to be made on both
		// sides.
		class_5610 cube_r15 = Body.method_32117("cube_r15", class_5606.method_32108().method_32101(548, 351).method_32098(-5.0F, -19.0F, -1.0F, 6.0F, 19.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(-33.0F, -78.0F, 69.0F, -1.1364F, -0.6377F, 0.1268F));

		class_5610 cube_r16 = Body.method_32117("cube_r16", class_5606.method_32108().method_32101(278, 494).method_32098(-1.0F, -19.0F, -1.0F, 2.0F, 19.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-39.0F, -19.0F, 38.0F, -0.6372F, 0.0832F, -1.8773F));

		class_5610 cube_r18 = Body.method_32117("cube_r18", class_5606.method_32108().method_32101(280, 465).method_32098(-1.0F, -26.0F, -1.0F, 2.0F, 26.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(-40.0F, -19.0F, 29.0F, -0.3754F, 0.0832F, -1.8773F));

		class_5610 cube_r18_right = Body.method_32117("cube_r18_right", class_5606.method_32108().method_32101(390, 454).method_32098(-1.0F, -19.0F, -1.0F, 2.0F, 19.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(39.0F, -19.0F, 38.0F, -0.6372F, -0.0832F, 1.8773F));

		class_5610 cube_r19 = Body.method_32117("cube_r19", class_5606.method_32108().method_32101(270, 465).method_32098(-1.0F, -26.0F, -1.0F, 2.0F, 26.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(40.0F, -19.0F, 29.0F, -0.3754F, -0.0832F, 1.8773F));

		// Two boxes on one pivot at x -33. The spans -5 to 2 and 64 to 71 land at -38 to -31 and
		// 31 to 38, a symmetric pair.
		class_5610 cube_r20 = Body.method_32117("cube_r20", class_5606.method_32108().method_32101(64, 549).method_32098(-5.0F, -16.0F, -1.0F, 7.0F, 16.0F, 9.0F, new class_5605(0.0F))
				.method_32101(0, 549).method_32098(64.0F, -16.0F, -1.0F, 7.0F, 16.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(-33.0F, -95.0F, -5.0F, 0.1745F, 0.0F, 0.0F));

		class_5610 cube_r21 = Body.method_32117("cube_r21", class_5606.method_32108().method_32101(560, 125).method_32098(-5.0F, -16.0F, -1.0F, 7.0F, 13.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(-33.0F, -95.0F, 54.0F, -0.29F, -0.2391F, -0.1028F));

		class_5610 cube_r22 = Body.method_32117("cube_r22", class_5606.method_32108().method_32101(498, 538).method_32098(-5.0F, -21.0F, -1.0F, 8.0F, 20.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(-31.0F, -95.0F, 25.0F, 0.0899F, -0.1719F, -0.0306F));

		class_5610 cube_r23 = Body.method_32117("cube_r23", class_5606.method_32108().method_32101(550, 75).method_32098(-5.0F, -16.0F, -1.0F, 6.0F, 16.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(-35.0F, -75.0F, -12.0F, 1.2395F, 0.2372F, 0.1486F));

		class_5610 cube_r24 = Body.method_32117("cube_r24", class_5606.method_32108().method_32101(550, 100).method_32098(-1.0F, -16.0F, -1.0F, 6.0F, 16.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(35.0F, -75.0F, -12.0F, 1.2395F, -0.2372F, -0.1486F));

		class_5610 cube_r25 = Body.method_32117("cube_r25", class_5606.method_32108().method_32101(548, 379).method_32098(-1.0F, -19.0F, -1.0F, 6.0F, 19.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(33.0F, -78.0F, 69.0F, -1.1364F, 0.6377F, -0.1268F));

		class_5610 cube_r26 = Body.method_32117("cube_r26", class_5606.method_32108().method_32101(548, 431).method_32098(-2.0F, -16.0F, -1.0F, 7.0F, 13.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(33.0F, -95.0F, 54.0F, -0.29F, 0.2391F, 0.1028F));

		class_5610 cube_r27 = Body.method_32117("cube_r27", class_5606.method_32108().method_32101(306, 532).method_32098(-3.0F, -21.0F, -1.0F, 8.0F, 20.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(31.0F, -95.0F, 25.0F, 0.0899F, 0.1719F, 0.0306F));

		// Pivots at x -39 with a box from 10 to 68, which gives -29 to 29. That matches the width
		// of cube_r8 in Tail.
		class_5610 cube_r28 = Body.method_32117("cube_r28", class_5606.method_32108().method_32101(0, 389).method_32098(10.0F, -86.0F, -9.0F, 58.0F, 75.0F, 29.0F, new class_5605(0.0F)), class_5603.method_32091(-39.0F, 7.0F, -12.0F, 0.0873F, 0.0F, 0.0F));

		// The two sacs place their offsets differently. Sac_Right has a zero offset, and cube_r29
		// carries (2, 7, -21) plus the roll 0.1309. Sac_left carries (-2, 7, -21) itself, and
		// cube_r30 only adds the roll -0.1309. Moving Sac_left's group shifts its cube, but the
		// right sac has to be moved through cube_r29.
		class_5610 Sac_Right = Body.method_32117("Sac_Right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r29 = Sac_Right.method_32117("cube_r29", class_5606.method_32108().method_32101(322, 0).method_32098(-68.0F, -94.0F, 13.0F, 23.0F, 72.0F, 70.0F, new class_5605(0.0F)), class_5603.method_32091(2.0F, 7.0F, -21.0F, 0.0F, 0.0F, 0.1309F));

		class_5610 Sac_left = Body.method_32117("Sac_left", class_5606.method_32108(), class_5603.method_32090(-2.0F, 7.0F, -21.0F));

		class_5610 cube_r30 = Sac_left.method_32117("cube_r30", class_5606.method_32108().method_32101(214, 265).method_32098(45.0F, -94.0F, 13.0F, 23.0F, 72.0F, 70.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1309F));

		// Both appendage groups have zero offsets. cube_r31 at x 19 with a box from -2 to 9
		// mirrors cube_r32 at x -19 with a box from -9 to 2, and their last two rotations are
		// negated.
		class_5610 Tiny_appendage_front_left = root.method_32117("Tiny_appendage_front_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r31 = Tiny_appendage_front_left.method_32117("cube_r31", class_5606.method_32108().method_32101(222, 465).method_32098(-2.0F, -2.0F, -1.0F, 11.0F, 44.0F, 13.0F, new class_5605(0.0F)), class_5603.method_32091(19.0F, -1.0F, -16.0F, -0.2174F, 0.0996F, -0.156F));

		class_5610 Tiny_appendage_front_right = root.method_32117("Tiny_appendage_front_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r32 = Tiny_appendage_front_right.method_32117("cube_r32", class_5606.method_32108().method_32101(438, 481).method_32098(-9.0F, -2.0F, -1.0F, 11.0F, 44.0F, 13.0F, new class_5605(0.0F)), class_5603.method_32091(-19.0F, -1.0F, -16.0F, -0.2174F, -0.0996F, 0.156F));

		// This group is offset by (-19, -1, -16), while Hands_right is not, so its children's
		// numbers include that shift. Adding it to cube_r33's (49, 0, 17) gives (30, -1, 1), which
		// mirrors cube_r40's (-30, -1, 1) under the zero-offset Hands_right.
		class_5610 Hands_left = root.method_32117("Hands_left", class_5606.method_32108(), class_5603.method_32090(-19.0F, -1.0F, -16.0F));

		class_5610 cube_r33 = Hands_left.method_32117("cube_r33", class_5606.method_32108().method_32101(390, 481).method_32098(-2.0F, -2.0F, -1.0F, 11.0F, 44.0F, 13.0F, new class_5605(0.0F)), class_5603.method_32091(49.0F, 0.0F, 17.0F, 0.0106F, 0.0172F, -0.2487F));

		// Sits under Hands_left, so it also takes the (-19, -1, -16) shift. cube_r34 at (49, 40,
		// 17) works out to (30, 39, 1), mirroring cube_r45. cube_r35 at (60, 70, 34) works out to
		// (41, 69, 18), mirroring cube_r46.
		class_5610 Puncher_left = Hands_left.method_32117("Puncher_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r34 = Puncher_left.method_32117("cube_r34", class_5606.method_32108().method_32101(400, 402).method_32098(5.0F, -2.0F, -8.0F, 25.0F, 51.0F, 28.0F, new class_5605(0.0F)), class_5603.method_32091(49.0F, 40.0F, 17.0F, 0.014F, 0.0145F, -0.0306F));

		class_5610 cube_r35 = Puncher_left.method_32117("cube_r35", class_5606.method_32108().method_32101(544, 182).method_32098(-3.0F, -19.0F, -1.0F, 7.0F, 19.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(60.0F, 70.0F, 34.0F, 1.8633F, 1.4815F, 0.1177F));

		class_5610 cube_r36 = Puncher_left.method_32117("cube_r36", class_5606.method_32108().method_32101(540, 295).method_32098(-3.0F, -19.0F, -1.0F, 7.0F, 19.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(60.0F, 68.0F, 13.0F, -1.8524F, 1.4781F, 2.6874F));

		class_5610 cube_r37 = Puncher_left.method_32117("cube_r37", class_5606.method_32108().method_32101(96, 493).method_32098(-6.0F, -26.0F, -5.0F, 15.0F, 26.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32091(60.0F, 85.0F, 24.0F, 2.9914F, 1.545F, 1.4651F));

		class_5610 cube_r38 = Puncher_left.method_32117("cube_r38", class_5606.method_32108().method_32101(550, 0).method_32098(-2.0F, -16.0F, -1.0F, 7.0F, 16.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(75.0F, 67.0F, 24.0F, 0.3734F, 1.545F, 1.4651F));

		class_5610 cube_r39 = Puncher_left.method_32117("cube_r39", class_5606.method_32108().method_32101(32, 549).method_32098(-2.0F, -16.0F, -1.0F, 7.0F, 16.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(75.0F, 45.0F, 24.0F, 0.6352F, 1.545F, 1.4651F));

		// Zero offset, so the positions of cube_r40 and the Puncher_right cubes are written
		// without the compensating shift their left-side partners need.
		class_5610 Hands_right = root.method_32117("Hands_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r40 = Hands_right.method_32117("cube_r40", class_5606.method_32108().method_32101(486, 481).method_32098(-9.0F, -2.0F, -1.0F, 11.0F, 44.0F, 13.0F, new class_5605(0.0F)), class_5603.method_32091(-30.0F, -1.0F, 1.0F, 0.0106F, -0.0172F, 0.2487F));

		// Its children pair with Puncher_left's: cube_r41/cube_r36, cube_r42/cube_r37,
		// cube_r43/cube_r38, cube_r44/cube_r39, cube_r45/cube_r34 and cube_r46/cube_r35. The
		// rotations of each pair have their last two values negated.
		class_5610 Puncher_right = Hands_right.method_32117("Puncher_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r41 = Puncher_right.method_32117("cube_r41", class_5606.method_32108().method_32101(548, 323).method_32098(-4.0F, -19.0F, -1.0F, 7.0F, 19.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(-41.0F, 67.0F, -3.0F, -1.8524F, -1.4781F, -2.6874F));

		class_5610 cube_r42 = Puncher_right.method_32117("cube_r42", class_5606.method_32108().method_32101(502, 142).method_32098(-9.0F, -26.0F, -5.0F, 15.0F, 26.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32091(-41.0F, 84.0F, 8.0F, 2.9914F, -1.545F, -1.4651F));

		class_5610 cube_r43 = Puncher_right.method_32117("cube_r43", class_5606.method_32108().method_32101(550, 50).method_32098(-5.0F, -16.0F, -1.0F, 7.0F, 16.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(-56.0F, 66.0F, 8.0F, 0.3734F, -1.545F, -1.4651F));

		class_5610 cube_r44 = Puncher_right.method_32117("cube_r44", class_5606.method_32108().method_32101(550, 25).method_32098(-5.0F, -16.0F, -1.0F, 7.0F, 16.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(-56.0F, 44.0F, 8.0F, 0.6352F, -1.545F, -1.4651F));

		class_5610 cube_r45 = Puncher_right.method_32117("cube_r45", class_5606.method_32108().method_32101(400, 323).method_32098(-30.0F, -2.0F, -8.0F, 25.0F, 51.0F, 28.0F, new class_5605(0.0F)), class_5603.method_32091(-30.0F, 39.0F, 1.0F, 0.014F, -0.0145F, 0.0306F));

		class_5610 cube_r46 = Puncher_right.method_32117("cube_r46", class_5606.method_32108().method_32101(540, 267).method_32098(-4.0F, -19.0F, -1.0F, 7.0F, 19.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(-41.0F, 69.0F, 18.0F, 1.8633F, -1.4815F, -0.1177F));

		// The four cube pivots run down in y from -1 through 31 and 62 to 124, with boxes of 32,
		// 32, 64 and 30 in height.
		class_5610 Front_tentacle_left = root.method_32117("Front_tentacle_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r47 = Front_tentacle_left.method_32117("cube_r47", class_5606.method_32108().method_32101(422, 538).method_32098(1.0F, -5.0F, 1.0F, 8.0F, 30.0F, 11.0F, new class_5605(0.0F)), class_5603.method_32091(36.0F, 124.0F, 18.0F, 0.0559F, -0.012F, -0.0321F));

		class_5610 cube_r48 = Front_tentacle_left.method_32117("cube_r48", class_5606.method_32108().method_32101(274, 178).method_32098(-1.0F, -5.0F, -1.0F, 10.0F, 64.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32091(35.0F, 62.0F, 25.0F, -0.1186F, -0.012F, -0.0321F));

		class_5610 cube_r49 = Front_tentacle_left.method_32117("cube_r49", class_5606.method_32108().method_32101(506, 367).method_32098(0.0F, -2.0F, -1.0F, 9.0F, 32.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(29.0F, 31.0F, 26.0F, 0.0142F, -0.0096F, -0.2066F));

		class_5610 cube_r50 = Front_tentacle_left.method_32117("cube_r50", class_5606.method_32108().method_32101(502, 182).method_32098(0.0F, -2.0F, -1.0F, 9.0F, 32.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(30.0F, -1.0F, 23.0F, 0.0985F, -0.013F, 0.0552F));

		// The group offset (29, -1, 62) is added to every child. For example, cube_r51's (-65,
		// 125, -44) becomes (-36, 124, 18), which mirrors cube_r47's (36, 124, 18). Changing this
		// offset moves all four cubes unless their own numbers change with it.
		class_5610 Front_tentacle_right = root.method_32117("Front_tentacle_right", class_5606.method_32108(), class_5603.method_32090(29.0F, -1.0F, 62.0F));

		class_5610 cube_r51 = Front_tentacle_right.method_32117("cube_r51", class_5606.method_32108().method_32101(140, 539).method_32098(-9.0F, -5.0F, 1.0F, 8.0F, 30.0F, 11.0F, new class_5605(0.0F)), class_5603.method_32091(-65.0F, 125.0F, -44.0F, 0.0559F, 0.012F, 0.0321F));

		class_5610 cube_r52 = Front_tentacle_right.method_32117("cube_r52", class_5606.method_32108().method_32101(294, 454).method_32098(-9.0F, -5.0F, -1.0F, 10.0F, 64.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32091(-64.0F, 63.0F, -37.0F, -0.1186F, 0.012F, 0.0321F));

		class_5610 cube_r53 = Front_tentacle_right.method_32117("cube_r53", class_5606.method_32108().method_32101(508, 88).method_32098(-9.0F, -2.0F, -1.0F, 9.0F, 32.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(-58.0F, 32.0F, -36.0F, 0.0142F, 0.0096F, 0.2066F));

		class_5610 cube_r54 = Front_tentacle_right.method_32117("cube_r54", class_5606.method_32108().method_32101(508, 44).method_32098(-9.0F, -2.0F, -1.0F, 9.0F, 32.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(-59.0F, 0.0F, -39.0F, 0.0985F, 0.013F, -0.0552F));

		// Both middle tentacle groups have zero offsets and mirror each other directly:
		// cube_r55/cube_r62, cube_r56/cube_r61, cube_r57/cube_r60 and cube_r58/cube_r59.
		class_5610 Middle_tentacle_left = root.method_32117("Middle_tentacle_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r55 = Middle_tentacle_left.method_32117("cube_r55", class_5606.method_32108().method_32101(506, 411).method_32098(0.0F, -2.0F, -1.0F, 9.0F, 32.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(30.0F, -1.0F, 52.0F, 0.0918F, 0.0379F, -0.466F));

		class_5610 cube_r56 = Middle_tentacle_left.method_32117("cube_r56", class_5606.method_32108().method_32101(508, 0).method_32098(0.0F, -2.0F, -1.0F, 9.0F, 32.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(43.0F, 24.0F, 55.0F, 0.01F, -0.0139F, 0.1425F));

		class_5610 cube_r57 = Middle_tentacle_left.method_32117("cube_r57", class_5606.method_32108().method_32101(342, 454).method_32098(-1.0F, -5.0F, -1.0F, 10.0F, 60.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32091(40.0F, 56.0F, 54.0F, -0.1171F, -0.0222F, -0.1187F));

		class_5610 cube_r58 = Middle_tentacle_left.method_32117("cube_r58", class_5606.method_32108().method_32101(460, 538).method_32098(1.0F, -5.0F, 1.0F, 8.0F, 30.0F, 11.0F, new class_5605(0.0F)), class_5603.method_32091(46.0F, 115.0F, 47.0F, 0.0559F, -0.012F, -0.0321F));

		class_5610 Middle_tentacle_right = root.method_32117("Middle_tentacle_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r59 = Middle_tentacle_right.method_32117("cube_r59", class_5606.method_32108().method_32101(540, 226).method_32098(-9.0F, -5.0F, 1.0F, 8.0F, 30.0F, 11.0F, new class_5605(0.0F)), class_5603.method_32091(-46.0F, 115.0F, 47.0F, 0.0559F, 0.012F, 0.0321F));

		class_5610 cube_r60 = Middle_tentacle_right.method_32117("cube_r60", class_5606.method_32108().method_32101(174, 465).method_32098(-9.0F, -5.0F, -1.0F, 10.0F, 60.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32091(-40.0F, 56.0F, 54.0F, -0.1171F, 0.0222F, 0.1187F));

		class_5610 cube_r61 = Middle_tentacle_right.method_32117("cube_r61", class_5606.method_32108().method_32101(264, 532).method_32098(-9.0F, -2.0F, -1.0F, 9.0F, 32.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(-43.0F, 24.0F, 55.0F, 0.01F, 0.0139F, -0.1425F));

		class_5610 cube_r62 = Middle_tentacle_right.method_32117("cube_r62", class_5606.method_32108().method_32101(342, 528).method_32098(-9.0F, -2.0F, -1.0F, 9.0F, 32.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(-30.0F, -1.0F, 52.0F, 0.0918F, -0.0379F, 0.466F));

		// Mirrors Back_tentacle_right cube for cube: cube_r63/cube_r70, cube_r64/cube_r67,
		// cube_r65/cube_r68 and cube_r66/cube_r69. The pairs share y and z, with x negated.
		class_5610 Back_tentacle_left = root.method_32117("Back_tentacle_left", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r63 = Back_tentacle_left.method_32117("cube_r63", class_5606.method_32108().method_32101(178, 539).method_32098(1.0F, -5.0F, 1.0F, 8.0F, 30.0F, 11.0F, new class_5605(0.0F)), class_5603.method_32091(42.0F, 93.0F, 69.0F, 0.0831F, -0.7097F, -0.0423F));

		class_5610 cube_r64 = Back_tentacle_left.method_32117("cube_r64", class_5606.method_32108().method_32101(48, 493).method_32098(-1.0F, -5.0F, -1.0F, 10.0F, 42.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32091(37.0F, 51.0F, 70.0F, -0.0162F, -0.7144F, -0.1574F));

		class_5610 cube_r65 = Back_tentacle_left.method_32117("cube_r65", class_5606.method_32108().method_32101(534, 531).method_32098(0.0F, -2.0F, -1.0F, 9.0F, 26.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(37.0F, 24.0F, 72.0F, -0.1099F, -0.7035F, 0.1873F));

		class_5610 cube_r66 = Back_tentacle_left.method_32117("cube_r66", class_5606.method_32108().method_32101(222, 522).method_32098(0.0F, -2.0F, -1.0F, 9.0F, 32.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(29.0F, -1.0F, 62.0F, 0.4435F, -0.5761F, -0.565F));

		class_5610 Back_tentacle_right = root.method_32117("Back_tentacle_right", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 cube_r67 = Back_tentacle_right.method_32117("cube_r67", class_5606.method_32108().method_32101(0, 493).method_32098(-9.0F, -5.0F, -1.0F, 10.0F, 42.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32091(-37.0F, 51.0F, 70.0F, -0.0162F, 0.7144F, 0.1574F));

		class_5610 cube_r68 = Back_tentacle_right.method_32117("cube_r68", class_5606.method_32108().method_32101(534, 493).method_32098(-9.0F, -2.0F, -1.0F, 9.0F, 26.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(-37.0F, 24.0F, 72.0F, -0.1099F, 0.7035F, -0.1873F));

		class_5610 cube_r69 = Back_tentacle_right.method_32117("cube_r69", class_5606.method_32108().method_32101(506, 323).method_32098(-9.0F, -2.0F, -1.0F, 9.0F, 32.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32091(-29.0F, -1.0F, 62.0F, 0.4435F, 0.5761F, 0.565F));

		class_5610 cube_r70 = Back_tentacle_right.method_32117("cube_r70", class_5606.method_32108().method_32101(384, 538).method_32098(-9.0F, -5.0F, 1.0F, 8.0F, 30.0F, 11.0F, new class_5605(0.0F)), class_5603.method_32091(-42.0F, 93.0F, 69.0F, 0.0831F, 0.7097F, 0.0423F));


		// Each pair of ints given to method_32101 above stays below these 1024 values, the largest
		// being 560 and 549.
		return class_5607.method_32110(modelData, 1024, 1024);
	}

	/**
	 * Called with the entity's motion and view values. Only netHeadYaw and headPitch are used;
	 * limb and age values do not move any part.
	 */
	@Override
	public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs method_41923 on each part reached from the root. The head angles are written after
		// this pass, so Head ends up with the clamped values whatever this pass set.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		this.setHeadAngles(netHeadYaw, headPitch);
	}

	/**
	 * Takes both angles in degrees, bounds them, and stores them in radians on the head part.
	 * Nothing else is read or changed.
	 */
	private void setHeadAngles(float headYaw, float headPitch) {
		// method_15363 gets the yaw with -30 and 30 and the pitch with -25 and 45. At those end
		// values the radians written below are -0.5236 and 0.5236 for yaw, and -0.4363 and 0.7854
		// for pitch.
		headYaw = class_3532.method_15363(headYaw, -30.0f, 30.0f);
		headPitch = class_3532.method_15363(headPitch, -25.0f, 45.0f);

		// degrees to radians
		this.head.field_3675 = headYaw * 0.017453292f;
		// A pitch of 45 degrees gives 45 × 0.017453292 = 0.7854 here, and a yaw of 30 gives 0.5236
		// in field_3675 above.
		this.head.field_3654 = headPitch * 0.017453292f;
	}


	/**
	 * Passes every argument unchanged to the overlord part. It is the only top-level part, so this
	 * single call covers every part that getTexturedModelData builds.
	 */
	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		this.overlord.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	/**
	 * Returns the same object stored in the overlord field, the one method_2819 walks through
	 * before setting the head.
	 */
	@Override
	public class_630 method_32008() {
		return overlord;
	}
}

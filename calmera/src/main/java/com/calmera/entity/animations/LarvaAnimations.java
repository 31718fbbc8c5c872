/*
 * Defines five client-side keyframe definitions for a model whose parts are keyed by strings such
 * as "head", "body" and "bodysegment2". Each definition is built once, during class
 * initialization, by one fluent chain. method_41818 starts the chain with a float, each
 * method_41820 adds one track for a named part, and method_41821 ends the chain and returns the
 * class_7184 stored in the field. In every track, field_37887 is paired with method_41829 triples
 * and field_37886 with method_41823 triples, and every keyframe passes field_37884. The fields
 * share no state and need no call order.
 */
package com.calmera.entity.animations;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7179;
import net.minecraft.class_7184;
import net.minecraft.class_7186;
import net.minecraft.class_7187;

@Environment(value = EnvType.CLIENT)
public class LarvaAnimations {
    /**
     * Runs for 2.0 and calls method_41817, as the funny-idle-one and walk chains do but the
     * funny-idle-two and birth chains do not. Every track has the same triple at 0.0 and at 2.0,
     * so the end matches the start. For example, the head goes from -10 to -15 at 1.0 and back to
     * -10. The segments sway against each other. At 0.5, bodysegment2 has y -4.9702 while
     * bodysegment3 has +2.4994 and body has +2.4946. At 1.5 these signs flip. The manible1 and
     * manible2 tracks are identical, so an edit to one must be copied to keep them matched.
     */
    public static final class_7184 LARVA_IDLE =
            class_7184.class_7185.method_41818(2.0f)
                    .method_41817()
                    .method_41820(
                            "bodysegment2",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(7.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(6.2737f, -4.9702f, -0.5457f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(7.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.5f, class_7187.method_41829(8.7759f, 5.2808f, 0.5799f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(7.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "bodysegment3",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(-1.2512f, 2.4994f, -0.0546f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(-2.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.5f, class_7187.method_41829(-1.2513f, -2.8118f, 0.0614f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "head",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(-10.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(-15.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(-10.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "body",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(-2.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(-3.7536f, 2.4946f, -0.1636f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(-5.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.5f, class_7187.method_41829(-3.754f, -2.8065f, 0.1841f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(-2.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "manible1",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(37.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(37.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(32.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.5f, class_7187.method_41829(32.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(37.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "manible2",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(37.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(37.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(32.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.5f, class_7187.method_41829(32.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(37.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41821();
    /**
     * Runs for 0.875. Only the head track and the first body track reach 0.875. Every other track
     * ends at 0.5 with a zero triple, so from 0.5 to 0.875 only head and body have keyframes. The
     * "body" key is passed twice: once with field_37887, keyed every 0.125 (eight keyframes from
     * 0.0 to 0.875), and once with field_37886 and method_41823, rising to (0, 4, 0) at 0.25. The
     * two manible tracks mirror each other: x and z match, and y flips sign, as in -26.6837
     * against 26.6837 at 0.125. Every track starts and ends at a zero triple.
     */
    public static final class_7184 LARVA_FUNNY_IDLE1 =
            class_7184.class_7185.method_41818(0.875f)
                    .method_41817()
                    .method_41820(
                            "bodysegment2",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(5.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(-10.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "bodysegment3",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(5.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(-10.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "head",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(-15.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(5.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.625f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(-5.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.875f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "body",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(-17.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.375f, class_7187.method_41829(7.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.625f, class_7187.method_41829(-2.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(2.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.875f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "body",
                            new class_7179(
                                    class_7179.class_7183.field_37886,
                                    new class_7186(0.0f, class_7187.method_41823(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41823(0.0f, 4.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41823(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "manible1",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(-16.2564f, -26.6837f, 7.6904f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(16.8934f, 16.7292f, 5.1904f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "manible2",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(-16.2564f, 26.6837f, 7.6904f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(16.8934f, -16.7292f, 5.1904f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41821();
    /**
     * Runs for 8.0 and has no method_41817 call. Every track except bodysegment1 ends with a zero
     * triple at 7.75, which leaves 0.25 with no later keyframe. bodysegment1 has a single zero
     * keyframe at 0.0. bodysegment2 and bodysegment3 are identical, and so are manible1 and
     * manible2. From 3.5 to 4.25, body holds y -55.4266 and z 18.7648 while x steps from -27.4215
     * to -24.9215 to -22.4215, adding 2.5 each time. From 3.75 to 4.0, the head's x rises by 5
     * with y and z unchanged, and from 4.75 to 5.0 it falls by 5. Keyframe times rise strictly
     * within each track.
     */
    public static final class_7184 LARVA_FUNNY_IDLE2 =
            class_7184.class_7185.method_41818(8.0f)
                    .method_41820(
                            "bodysegment1",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "bodysegment2",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(17.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(22.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(20.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.0f, class_7187.method_41829(22.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.25f, class_7187.method_41829(9.5525f, -9.8641f, -1.6513f), class_7179.class_7181.field_37884),
                                    new class_7186(3.5f, class_7187.method_41829(15.2741f, 26.9589f, 5.5125f), class_7179.class_7181.field_37884),
                                    new class_7186(3.75f, class_7187.method_41829(15.6637f, 31.5811f, 6.9814f), class_7179.class_7181.field_37884),
                                    new class_7186(4.25f, class_7187.method_41829(18.5236f, 44.9858f, 12.2622f), class_7179.class_7181.field_37884),
                                    new class_7186(4.5f, class_7187.method_41829(13.0338f, -9.7424f, -2.8484f), class_7179.class_7181.field_37884),
                                    new class_7186(5.0f, class_7187.method_41829(11.294f, -6.7468f, -2.3604f), class_7179.class_7181.field_37884),
                                    new class_7186(5.5f, class_7187.method_41829(22.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(6.0f, class_7187.method_41829(24.7972f, 0.4318f, 0.1511f), class_7179.class_7181.field_37884),
                                    new class_7186(6.5f, class_7187.method_41829(24.9218f, 0.3744f, 0.131f), class_7179.class_7181.field_37884),
                                    new class_7186(7.0f, class_7187.method_41829(20.0468f, 0.2593f, 0.0907f), class_7179.class_7181.field_37884),
                                    new class_7186(7.25f, class_7187.method_41829(25.632f, 0.1985f, 0.0694f), class_7179.class_7181.field_37884),
                                    new class_7186(7.75f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "bodysegment3",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(17.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(22.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(20.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.0f, class_7187.method_41829(22.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.25f, class_7187.method_41829(9.5525f, -9.8641f, -1.6513f), class_7179.class_7181.field_37884),
                                    new class_7186(3.5f, class_7187.method_41829(15.2741f, 26.9589f, 5.5125f), class_7179.class_7181.field_37884),
                                    new class_7186(3.75f, class_7187.method_41829(15.6637f, 31.5811f, 6.9814f), class_7179.class_7181.field_37884),
                                    new class_7186(4.25f, class_7187.method_41829(18.5236f, 44.9858f, 12.2622f), class_7179.class_7181.field_37884),
                                    new class_7186(4.5f, class_7187.method_41829(13.0338f, -9.7424f, -2.8484f), class_7179.class_7181.field_37884),
                                    new class_7186(5.0f, class_7187.method_41829(11.294f, -6.7468f, -2.3604f), class_7179.class_7181.field_37884),
                                    new class_7186(5.5f, class_7187.method_41829(22.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(6.0f, class_7187.method_41829(24.7972f, 0.4318f, 0.1511f), class_7179.class_7181.field_37884),
                                    new class_7186(6.5f, class_7187.method_41829(24.9218f, 0.3744f, 0.131f), class_7179.class_7181.field_37884),
                                    new class_7186(7.0f, class_7187.method_41829(20.0468f, 0.2593f, 0.0907f), class_7179.class_7181.field_37884),
                                    new class_7186(7.25f, class_7187.method_41829(25.632f, 0.1985f, 0.0694f), class_7179.class_7181.field_37884),
                                    new class_7186(7.75f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "head",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(10.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(-10.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(5.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(10.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.0f, class_7187.method_41829(5.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.25f, class_7187.method_41829(5.019f, 4.9809f, 0.4369f), class_7179.class_7181.field_37884),
                                    new class_7186(3.5f, class_7187.method_41829(5.1208f, -12.4517f, -1.1069f), class_7179.class_7181.field_37884),
                                    new class_7186(3.75f, class_7187.method_41829(5.0767f, -9.9616f, -0.8804f), class_7179.class_7181.field_37884),
                                    new class_7186(4.0f, class_7187.method_41829(10.0767f, -9.9616f, -0.8804f), class_7179.class_7181.field_37884),
                                    new class_7186(4.25f, class_7187.method_41829(5.7313f, -22.2578f, -3.2256f), class_7179.class_7181.field_37884),
                                    new class_7186(4.5f, class_7187.method_41829(5.9815f, 27.513f, 1.7226f), class_7179.class_7181.field_37884),
                                    new class_7186(4.75f, class_7187.method_41829(5.4926f, 15.075f, 0.3841f), class_7179.class_7181.field_37884),
                                    new class_7186(5.0f, class_7187.method_41829(0.4926f, 15.075f, 0.3841f), class_7179.class_7181.field_37884),
                                    new class_7186(5.25f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(6.0f, class_7187.method_41829(-5.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.5f, class_7187.method_41829(-25.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.75f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "body",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(2.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(-27.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(-25.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(-22.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.0f, class_7187.method_41829(-25.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.25f, class_7187.method_41829(-12.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.5f, class_7187.method_41829(-27.4215f, -55.4266f, 18.7648f), class_7179.class_7181.field_37884),
                                    new class_7186(4.0f, class_7187.method_41829(-24.9215f, -55.4266f, 18.7648f), class_7179.class_7181.field_37884),
                                    new class_7186(4.25f, class_7187.method_41829(-22.4215f, -55.4266f, 18.7648f), class_7179.class_7181.field_37884),
                                    new class_7186(4.5f, class_7187.method_41829(-29.651f, 31.3213f, -16.4846f), class_7179.class_7181.field_37884),
                                    new class_7186(4.75f, class_7187.method_41829(-27.151f, 31.3213f, -16.4846f), class_7179.class_7181.field_37884),
                                    new class_7186(5.0f, class_7187.method_41829(-29.651f, 31.3213f, -16.4846f), class_7179.class_7181.field_37884),
                                    new class_7186(5.25f, class_7187.method_41829(-25.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(6.0f, class_7187.method_41829(-27.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.0f, class_7187.method_41829(-25.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.5f, class_7187.method_41829(-35.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.75f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "manible1",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(-15.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.375f, class_7187.method_41829(45.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.625f, class_7187.method_41829(17.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(30.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.5f, class_7187.method_41829(30.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(35.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.5f, class_7187.method_41829(35.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.0f, class_7187.method_41829(30.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.25f, class_7187.method_41829(37.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.5f, class_7187.method_41829(26.707f, -27.686f, -13.4526f), class_7179.class_7181.field_37884),
                                    new class_7186(4.0f, class_7187.method_41829(20.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(4.25f, class_7187.method_41829(23.3732f, -18.618f, -8.0752f), class_7179.class_7181.field_37884),
                                    new class_7186(4.5f, class_7187.method_41829(19.3365f, 18.855f, 6.733f), class_7179.class_7181.field_37884),
                                    new class_7186(4.75f, class_7187.method_41829(19.8451f, 0.0012f, 0.027f), class_7179.class_7181.field_37884),
                                    new class_7186(5.0f, class_7187.method_41829(19.2365f, 9.428f, 3.4226f), class_7179.class_7181.field_37884),
                                    new class_7186(5.25f, class_7187.method_41829(21.5338f, -11.6997f, -4.6907f), class_7179.class_7181.field_37884),
                                    new class_7186(5.5f, class_7187.method_41829(30.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(6.0f, class_7187.method_41829(27.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(6.5f, class_7187.method_41829(27.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.0f, class_7187.method_41829(30.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.25f, class_7187.method_41829(-20.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.5f, class_7187.method_41829(-37.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.75f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "manible2",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(-15.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.375f, class_7187.method_41829(45.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.625f, class_7187.method_41829(17.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(30.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.5f, class_7187.method_41829(30.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.0f, class_7187.method_41829(35.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(2.5f, class_7187.method_41829(35.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.0f, class_7187.method_41829(30.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.25f, class_7187.method_41829(37.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(3.5f, class_7187.method_41829(26.707f, -27.686f, -13.4526f), class_7179.class_7181.field_37884),
                                    new class_7186(4.0f, class_7187.method_41829(20.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(4.25f, class_7187.method_41829(23.3732f, -18.618f, -8.0752f), class_7179.class_7181.field_37884),
                                    new class_7186(4.5f, class_7187.method_41829(19.3365f, 18.855f, 6.733f), class_7179.class_7181.field_37884),
                                    new class_7186(4.75f, class_7187.method_41829(19.8451f, 0.0012f, 0.027f), class_7179.class_7181.field_37884),
                                    new class_7186(5.0f, class_7187.method_41829(19.2365f, 9.428f, 3.4226f), class_7179.class_7181.field_37884),
                                    new class_7186(5.25f, class_7187.method_41829(21.5338f, -11.6997f, -4.6907f), class_7179.class_7181.field_37884),
                                    new class_7186(5.5f, class_7187.method_41829(30.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(6.0f, class_7187.method_41829(27.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(6.5f, class_7187.method_41829(27.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.0f, class_7187.method_41829(30.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.25f, class_7187.method_41829(-20.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.5f, class_7187.method_41829(-37.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(7.75f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41821();
    /**
     * Runs for 0.625 and calls method_41817. Every track's last keyframe is at 0.5, so the final
     * 0.125 has no keyframes, and every track starts and ends at a zero triple. bodysegment1,
     * bodysegment2 and bodysegment3 share one track: (-5, -10, 0) at 0.125, then (0, -15, 0) at
     * 0.25. The second "body" track uses field_37886 with method_41823 values (0, 1, -2) at 0.125
     * and (0, 1.74, -1.48) at 0.25. manible1 and manible2 are identical, going to 7.5 at 0.125 and
     * to -17.5 at 0.25.
     */
    public static final class_7184 LARVA_WALK =
            class_7184.class_7185.method_41818(0.625f)
                    .method_41817()
                    .method_41820(
                            "bodysegment1",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(-5.0f, -10.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(0.0f, -15.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "bodysegment2",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(-5.0f, -10.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(0.0f, -15.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "bodysegment3",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(-5.0f, -10.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(0.0f, -15.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "head",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(2.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(-10.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "body",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(0.0f, 5.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(-4.9857f, 2.5095f, 0.218f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "body",
                            new class_7179(
                                    class_7179.class_7183.field_37886,
                                    new class_7186(0.0f, class_7187.method_41823(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41823(0.0f, 1.0f, -2.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41823(0.0f, 1.74f, -1.48f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41823(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "manible1",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(7.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(-17.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "manible2",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.125f, class_7187.method_41829(7.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(-17.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41821();
    /**
     * Runs for 1.0 with no method_41817 call. Every track, including the field_37886 body track,
     * ends with a zero triple at exactly 1.0. Tracks start far from zero: bodysegment2 at -70,
     * bodysegment3 at -90, the head at 60, both manibles at 82.5 and the body's method_41823 track
     * at (0, 4, 2). The head, manible and body method_41823 tracks repeat their first value at
     * 0.25, so they hold still for that quarter. Meanwhile the field_37887 body track moves from 0
     * to -45. bodysegment2 and bodysegment3 have no 0.25 keyframe and run straight from 0.0 to
     * 0.5.
     */
    public static final class_7184 LARVA_BIRTH =
            class_7184.class_7185.method_41818(1.0f)
                    .method_41820(
                            "bodysegment2",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(-70.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(-20.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(32.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "bodysegment3",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(-90.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(-32.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(12.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "head",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(60.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(60.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(7.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(-15.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "body",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(-45.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(-20.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(13.75f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "body",
                            new class_7179(
                                    class_7179.class_7183.field_37886,
                                    new class_7186(0.0f, class_7187.method_41823(0.0f, 4.0f, 2.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41823(0.0f, 4.0f, 2.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41823(0.0f, -1.0f, 2.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41823(0.0f, 0.0f, 1.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41823(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "manible1",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(82.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(82.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(22.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(-20.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41820(
                            "manible2",
                            new class_7179(
                                    class_7179.class_7183.field_37887,
                                    new class_7186(0.0f, class_7187.method_41829(82.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.25f, class_7187.method_41829(82.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.5f, class_7187.method_41829(22.5f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(0.75f, class_7187.method_41829(-20.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884),
                                    new class_7186(1.0f, class_7187.method_41829(0.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)
                            )
                    )
                    .method_41821();

}

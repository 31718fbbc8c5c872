/*
 * Holds three keyframe sequences for the ZergEgg model, each built once in the static initializer
 * and exposed as a public static final field. Each sequence follows one path:
 * class_7184.class_7185.method_41818 starts a builder with a length, each method_41820 call adds a
 * channel for one named bone, and method_41821 finishes it. A channel is a class_7179 with a kind
 * and an array of class_7186 keyframes, each pairing a time with a triple and the same
 * class_7181.field_37884 constant. field_37888 channels always take double triples from
 * method_41822, and field_37887 channels take float triples from method_41829.
 */
package com.calmera.entity.animations;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7179;
import net.minecraft.class_7184;
import net.minecraft.class_7186;
import net.minecraft.class_7187;

/**
 * ZergEggAnimations - Classe contenant toutes les animations de l'entité ZergEgg
 */
@Environment(EnvType.CLIENT)
public class ZergEggAnimations {

    // === Idle ===
    public static final class_7184 EGG_IDLE;

    // === Death ===
    public static final class_7184 EGG_DEATH;

    // === Hatch ===
    public static final class_7184 EGG_HATCH;

    static {
        // The length 4.0 equals the last keyframe time, and every channel here returns to its
        // first triple at 4.0, so the sequence ends where it starts. The egg triple moves from (1,
        // 1, 1) to (1.05, 0.95, 1.05) at 1.0, then to (1.1, 1.1, 1.1) at 2.0 and to (1.05, 1.1625,
        // 1.05) at 3.0, so the middle component dips and then peaks while the outer two move
        // together. The four arms share keys at 0, 1.25, 2.75 and 4.0 and swing only the third
        // component between -2.5 and 2.5. arm3 uses the opposite signs of the other three arms.
        // Only this builder calls method_41817 before its channels are added.
        EGG_IDLE = class_7184.class_7185.method_41818((float) 4.0F).method_41817()
                .method_41820("egg",
                        new class_7179(class_7179.class_7183.field_37888,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41822((double) 1.0F, (double) 1.0F, (double) 1.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 1.0F,
                                                class_7187.method_41822((double) 1.05F, (double) 0.95F, (double) 1.05F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 2.0F,
                                                class_7187.method_41822((double) 1.1F, (double) 1.1F, (double) 1.1F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 3.0F,
                                                class_7187.method_41822((double) 1.05F, (double) 1.1625F, (double) 1.05F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 4.0F,
                                                class_7187.method_41822((double) 1.0F, (double) 1.0F, (double) 1.0F),
                                                class_7179.class_7181.field_37884)})).method_41820("arm1",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 1.25F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) -2.5F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 2.75F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 2.5F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 4.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884)})).method_41820("arm2",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 1.25F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) -2.5F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 2.75F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 2.5F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 4.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884)})).method_41820("arm3",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 1.25F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 2.5F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 2.75F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) -2.5F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 4.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884)})).method_41820("arm4",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 1.25F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) -2.5F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 2.75F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 2.5F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 4.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884)})).method_41821();

        // The length is 1.0, but no channel here has a keyframe later than 0.25, so every set
        // value is reached in the first quarter of that length. The egg triple goes from (1, 1, 1)
        // to (1, 0, 0) by 0.0417, and the root triple goes from (1, 1, 1) to (0, 0, 0) by 0.25.
        // arm4's two keyframes, at 0 and 0.125, both hold (0, 0, 0), and no other arm has a
        // channel in this sequence. Bone names are plain strings, so a misspelt name still
        // compiles.
        EGG_DEATH = class_7184.class_7185.method_41818((float) 1.0F)
                .method_41820("egg",
                        new class_7179(class_7179.class_7183.field_37888,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41822((double) 1.0F, (double) 1.0F, (double) 1.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.0417F,
                                                class_7187.method_41822((double) 1.0F, (double) 0.0F, (double) 0.0F),
                                                class_7179.class_7181.field_37884)})).method_41820("arm4",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.125F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884)})).method_41820("root",
                        new class_7179(class_7179.class_7183.field_37888,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41822((double) 1.0F, (double) 1.0F, (double) 1.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.25F,
                                                class_7187.method_41822((double) 0.0F, (double) 0.0F, (double) 0.0F),
                                                class_7179.class_7181.field_37884)})).method_41821();

        // The length 0.5 matches the last key of the root channel, which moves from (1, 1, 1) to
        // (0, 0.1, 0). Every arm and shell channel reaches its end triple at 0.25, halfway
        // through. arm1 and arm3 end at mirrored third components, 67.5 and -67.5. arm2 and arm4
        // also pair up: their middle components are 66.2165 and -66.2165, their first components
        // -99.2091 and 80.7909 differ by exactly 180, and their third components 95.2998 and
        // 84.7002 sum to 180. Each of the four shell channels ends at its own triple, and eggbone
        // has a single keyframe at 0 holding (0, 0, 0).
        EGG_HATCH = class_7184.class_7185.method_41818((float) 0.5F)
                .method_41820("arm1",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.25F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 67.5F),
                                                class_7179.class_7181.field_37884)})).method_41820("arm2",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.25F,
                                                class_7187.method_41829((float) -99.2091F, (float) 66.2165F, (float) 95.2998F),
                                                class_7179.class_7181.field_37884)})).method_41820("arm3",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.25F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) -67.5F),
                                                class_7179.class_7181.field_37884)})).method_41820("arm4",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.25F,
                                                class_7187.method_41829((float) 80.7909F, (float) -66.2165F, (float) 84.7002F),
                                                class_7179.class_7181.field_37884)})).method_41820("root",
                        new class_7179(class_7179.class_7183.field_37888,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41822((double) 1.0F, (double) 1.0F, (double) 1.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.5F,
                                                class_7187.method_41822((double) 0.0F, (double) 0.1F, (double) 0.0F),
                                                class_7179.class_7181.field_37884)})).method_41820("shell1",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.25F,
                                                class_7187.method_41829((float) 42.7342F, (float) -15.6999F, (float) 38.8249F),
                                                class_7179.class_7181.field_37884)})).method_41820("shell2",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.25F,
                                                class_7187.method_41829((float) 43.441F, (float) 8.4211F, (float) -43.441F),
                                                class_7179.class_7181.field_37884)})).method_41820("shell3",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.25F,
                                                class_7187.method_41829((float) -27.7203F, (float) -35.7693F, (float) -60.1961F),
                                                class_7179.class_7181.field_37884)})).method_41820("shell4",
                        new class_7179(class_7179.class_7183.field_37887,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41829((float) 0.0F, (float) 0.0F, (float) 0.0F),
                                                class_7179.class_7181.field_37884),
                                        new class_7186((float) 0.25F,
                                                class_7187.method_41829((float) -38.5512F, (float) 23.3033F, (float) 38.5512F),
                                                class_7179.class_7181.field_37884)})).method_41820("eggbone",
                        new class_7179(class_7179.class_7183.field_37888,
                                new class_7186[]{
                                        new class_7186((float) 0.0F,
                                                class_7187.method_41822((double) 0.0F, (double) 0.0F, (double) 0.0F),
                                                class_7179.class_7181.field_37884)})).method_41821();
    }


}

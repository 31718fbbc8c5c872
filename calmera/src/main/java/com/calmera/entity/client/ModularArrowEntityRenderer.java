/*
 * Draws a modular arrow by stacking part textures on one shared arrow shape: a shaft chosen from
 * the entity's body, the feather base every time, then a tip chosen from the entity's tip. The
 * render method sets up a single transform (interpolated yaw and pitch, impact wobble, a 45° roll,
 * scale and offset), and renderLayer draws the same quads once for each chosen texture under it.
 * Because every layer uses identical geometry, the part textures must keep their pixels in
 * matching places so the pieces line up.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.ModularArrowEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_876;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class ModularArrowEntityRenderer extends class_876<ModularArrowEntity> {
    private static final class_2960 STICK_SHAFT = new class_2960(
            "calmera", "textures/entity/arrow_parts/stick_shaft.png");
    private static final class_2960 BONE_SHAFT = new class_2960(
            "calmera", "textures/entity/arrow_parts/bone_shaft.png");
    private static final class_2960 BLAZEROD_SHAFT = new class_2960(
            "calmera", "textures/entity/arrow_parts/blazerod_shaft.png");
    private static final class_2960 FEATHER_BASE = new class_2960(
            "calmera", "textures/entity/arrow_parts/feather_base.png");

    private static final class_2960 FLINT_TIP = new class_2960(
            "calmera", "textures/entity/arrow_parts/flint_tip.png");
    private static final class_2960 AMETHYST_TIP = new class_2960(
            "calmera", "textures/entity/arrow_parts/amethyst_tip.png");
    private static final class_2960 HONEYCOMB_TIP = new class_2960(
            "calmera", "textures/entity/arrow_parts/honeycomb_tip.png");
    private static final class_2960 REDSTONE_TIP = new class_2960(
            "calmera", "textures/entity/arrow_parts/redstone_tip.png");
    private static final class_2960 IRON_TIP = new class_2960(
            "calmera", "textures/entity/arrow_parts/iron_tip.png");
    private static final class_2960 PRISMARINE_TIP = new class_2960(
            "calmera", "textures/entity/arrow_parts/prismarine_tip.png");
    private static final class_2960 ECHOSHARD_TIP = new class_2960(
            "calmera", "textures/entity/arrow_parts/echoshard_tip.png");

    public ModularArrowEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3875(
            ModularArrowEntity arrow,
            float yaw,
            float tickDelta,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light
    ) {
        // Every transform below sits on this pushed entry, and the pop at the end removes it so
        // later entities start from the parent transform.
        matrices.method_22903();
        // Yaw is blended between last tick's and this tick's value by the partial tick, which
        // keeps motion smooth between ticks; the 90° offset turns the shape, which is modelled
        // along x, to face the flight direction.
        matrices.method_22907(
                class_7833.field_40716.rotationDegrees(
                        class_3532.method_16439(tickDelta, arrow.field_5982, arrow.method_36454()) - 90.0F
                )
        );
        matrices.method_22907(
                class_7833.field_40718.rotationDegrees(
                        class_3532.method_16439(tickDelta, arrow.field_6004, arrow.method_36455())
                )
        );

        // The wobble angle is -sin(shake * 3) * shake, so it fades as shake falls; for example
        // shake 7 at tickDelta 0.5 gives 6.5 and an angle of -sin(19.5) * 6.5 degrees, and nothing
        // is applied once the value reaches zero.
        float shake = arrow.field_7574 - tickDelta;
        if (shake > 0.0F) {
            matrices.method_22907(
                    class_7833.field_40718.rotationDegrees(-class_3532.method_15374(shake * 3.0F) * shake)
            );
        }

        // Rolling 45° about the length sets the four fin quads drawn later diagonally.
        matrices.method_22907(class_7833.field_40714.rotationDegrees(45.0F));
        // Scales model units so the 16-unit fin length comes out at 0.9 blocks.
        matrices.method_22905(0.05625F, 0.05625F, 0.05625F);
        matrices.method_46416(-4.0F, 0.0F, 0.0F);

        // Only the first matching body is drawn, in this order; if none matches, no shaft is drawn
        // and only the feather and tip appear.
        if (arrow.hasBody("bone")) {
            renderLayer(matrices, vertexConsumers, light, BONE_SHAFT);
        } else if (arrow.hasBody("stick")) {
            renderLayer(matrices, vertexConsumers, light, STICK_SHAFT);
        } else if (arrow.hasBody("blazerod")) {
            renderLayer(matrices, vertexConsumers, light, BLAZEROD_SHAFT);
        }

        // Drawn for every arrow, whatever its parts.
        renderLayer(matrices, vertexConsumers, light, FEATHER_BASE);

        // Tips are checked in a fixed priority and at most one is drawn, so an arrow reporting two
        // tips shows only the earlier one in this list.
        if (arrow.hasTip("flint")) {
            renderLayer(matrices, vertexConsumers, light, FLINT_TIP);
        } else if (arrow.hasTip("amethyst")) {
            renderLayer(matrices, vertexConsumers, light, AMETHYST_TIP);
        } else if (arrow.hasTip("honeycomb")) {
            renderLayer(matrices, vertexConsumers, light, HONEYCOMB_TIP);
        } else if (arrow.hasTip("redstone")) {
            renderLayer(matrices, vertexConsumers, light, REDSTONE_TIP);
        } else if (arrow.hasTip("iron")) {
            renderLayer(matrices, vertexConsumers, light, IRON_TIP);
        } else if (arrow.hasTip("prismarine")) {
            renderLayer(matrices, vertexConsumers, light, PRISMARINE_TIP);
        } else if (arrow.hasTip("echoshard")) {
            renderLayer(matrices, vertexConsumers, light, ECHOSHARD_TIP);
        }

        matrices.method_22909();
    }

    /**
     * Looks up a buffer for the render layer built from this texture, then emits two end caps and
     * four fins under the matrices current at the call.
     */
    private void renderLayer(class_4587 matrices, class_4597 vertexConsumers, int light, class_2960 texture) {
        class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23576(texture));
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f positions = entry.method_23761();
        Matrix3f normals = entry.method_23762();

        // The back end cap is a 4x4 square at x = -7 with its normal toward -x, sampling the
        // texture region from u 0 to 0.15625 and v 0.15625 to 0.3125.
        method_23153(positions, normals, vertices, -7, -2, -2, 0.0F, 0.15625F, -1, 0, 0, light);
        method_23153(positions, normals, vertices, -7, -2, 2, 0.15625F, 0.15625F, -1, 0, 0, light);
        method_23153(positions, normals, vertices, -7, 2, 2, 0.15625F, 0.3125F, -1, 0, 0, light);
        method_23153(positions, normals, vertices, -7, 2, -2, 0.0F, 0.3125F, -1, 0, 0, light);

        // The same square with the corner order reversed and the normal flipped, so the cap shows
        // from both sides.
        method_23153(positions, normals, vertices, -7, 2, -2, 0.0F, 0.15625F, 1, 0, 0, light);
        method_23153(positions, normals, vertices, -7, 2, 2, 0.15625F, 0.15625F, 1, 0, 0, light);
        method_23153(positions, normals, vertices, -7, -2, 2, 0.15625F, 0.3125F, 1, 0, 0, light);
        method_23153(positions, normals, vertices, -7, -2, -2, 0.0F, 0.3125F, 1, 0, 0, light);

        // The positions matrix belongs to the stack's current entry, so each 90° turn changes
        // where the next fin lands. The four turns total 360°, which leaves the transform as it
        // was for the next layer call.
        for (int side = 0; side < 4; ++side) {
            matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0F));

            // Each fin runs 16 units along the arrow and 4 across, sampling u 0 to 0.5 and v 0 to
            // 0.15625.
            method_23153(positions, normals, vertices, -8, -2, 0, 0.0F, 0.0F, 0, 1, 0, light);
            method_23153(positions, normals, vertices, 8, -2, 0, 0.5F, 0.0F, 0, 1, 0, light);
            method_23153(positions, normals, vertices, 8, 2, 0, 0.5F, 0.15625F, 0, 1, 0, light);
            method_23153(positions, normals, vertices, -8, 2, 0, 0.0F, 0.15625F, 0, 1, 0, light);
        }
    }

    /**
     * The render override above picks its own textures for each layer; this method answers any
     * caller that asks for one texture with the stick shaft.
     */
    @Override
    public class_2960 method_3931(ModularArrowEntity entity) {
        return STICK_SHAFT;
    }
}

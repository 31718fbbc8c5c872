/*
 * Builds and draws the spine projectile's shape: three flat textured planes hung from one root
 * part. Two are 5 by 14 planes crossed at right angles, and one is a 5 by 5 cap plane at one end.
 * HydraliskSpineRenderer looks up the "spine" root by name and calls render each frame.
 */
package com.calmera.entity.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class HydraliskSpineModel extends class_3879 {
    private final class_630 spine;

    public HydraliskSpineModel(class_630 root) {
        // Gives the base class the cutout entity layer as this model's render layer factory.
        super(class_1921::method_23576);
        this.spine = root.method_32086("spine");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // A box with zero X size is a flat plane 5 high and 14 long. The root turns it -1.5708 rad
        // (-90 degrees) about Y so it lies along X, which is why the renderer pitches it about Z;
        // it also places its pivot at y 21.5.
        class_5610 spine = modelPartData.method_32117("spine", class_5606.method_32108().method_32101(0, 0)
                .method_32098(0.0F, -2.5F, -7.0F, 0.0F, 5.0F, 14.0F, new class_5605(0.0F))
                , class_5603.method_32091(0.0F, 21.5F, 0.0F, 0.0F, -1.5708F, 0.0F));

        // The same plane rolled 90 degrees about Z, giving a cross-shaped shaft that shows from
        // any side. It shares UV 0,0 with the root plane.
        spine.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 0)
                .method_32098(0.0F, -2.5F, -7.0F, 0.0F, 5.0F, 14.0F, new class_5605(0.0F))
                , class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5708F));

        // A zero-depth 5 by 5 plane at z 7, the end of the shaft, with its own UV region at 28,0.
        spine.method_32117("cube_r2", class_5606.method_32108().method_32101(28, 0)
                .method_32098(-3.0F, -2.5F, 7.0F, 5.0F, 5.0F, 0.0F, new class_5605(0.0F))
                , class_5603.method_32091(0.0F, 0.5F, -1.0F, 0.0F, 0.0F, 1.5708F));
        // The UV offsets above fit inside this 64 by 64 texture space.
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        spine.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }
}

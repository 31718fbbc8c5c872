/*
 * Describes the structure core as two plain boxes, "inner" and a larger "outer", both direct
 * children of the root, on a 256 by 256 texture. The constructor keeps the root and both children,
 * so a renderer can draw each box separately through getInner and getOuter with its own texture
 * and colour. method_2828 instead draws both with a single consumer. method_2819 only resets the
 * parts, so the model has no animation.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.StructureCoreEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class StructureCoreModel<T extends StructureCoreEntity> extends class_5597<T> {
    private final class_630 root;
    private final class_630 inner;
    private final class_630 outer;

    public StructureCoreModel(class_630 root) {
        this.root = root;
        // These lookups must use the same names that getTexturedModelData passes to method_32117.
        this.inner = root.method_32086("inner");
        this.outer = root.method_32086("outer");
    }
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        // inner pivots at y 24 and reaches 24 up from there, spanning y 0 to 24. outer pivots at 0
        // and spans y 0 to 28. Across x and z, outer's 48 width encloses inner's 40 by 4 on each
        // side.
        root.method_32117("inner", class_5606.method_32108().method_32101(0, 76).method_32097(-20F, -24.0F, -20.0F, 40.0F, 24.0F, 40.0F), class_5603.method_32090(0F, 24.0F, 0F));
        root.method_32117("outer", class_5606.method_32108().method_32101(0, 0).method_32097(-24F, 0.0F, -24.0F, 48.0F, 28.0F, 48.0F), class_5603.method_32090(0F, 0F, 0F));

        // 256 by 256 fits both unwrapped boxes. outer at 0, 0 fills 192 by 76, so inner's region
        // starts at v 76 and ends at 76 + 64 = 140.
        return class_5607.method_32110(modelData, 256, 256);
    }
    @Override
    public void method_2819(StructureCoreEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // With no animation this leaves both boxes at their baked pose each time.
        this.method_32008().method_32088().forEach(class_630::method_41923);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    @Override
    public class_630 method_32008() {
        return root;
    }

    public class_630 getInner() {
        return inner;
    }

    public class_630 getOuter() {
        return outer;
    }
}

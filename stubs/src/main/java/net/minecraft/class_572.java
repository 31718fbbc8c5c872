// Stand-in for Minecraft 1.20.1's BipedEntityModel (class_572).
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 head;
    public final class_630 body;
    public final class_630 field_3401; // rightArm
    public final class_630 field_27433; // leftArm
    public final class_630 rightLeg;
    public final class_630 leftLeg;
    public class_572.class_573 field_3399 = class_572.class_573.field_3409; // leftArmPose
    public class_572.class_573 field_3395 = class_572.class_573.field_3409; // rightArmPose

    /**
     * Takes no "hat" child, unlike Minecraft's constructor, which also reads one.
     */
    public class_572(class_630 root) {
        this.head = root.method_32086("head");
        this.body = root.method_32086("body");
        this.field_3401 = root.method_32086("right_arm");
        this.field_27433 = root.method_32086("left_arm");
        this.rightLeg = root.method_32086("right_leg");
        this.leftLeg = root.method_32086("left_leg");
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) { // setAngles
        this.method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    /** The biped pose: head look, limb swing, then the arm poses. Mixins target this. */
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) { // setAngles
        // Poses only head, limb swing and ITEM arms, unlike Minecraft, which also handles riding,
        // sneaking, swimming and attack swings.
        this.head.field_3675 = headYaw * ((float) Math.PI / 180.0F);
        this.head.field_3654 = headPitch * ((float) Math.PI / 180.0F);
        this.field_3401.field_3654 = (float) Math.cos(limbAngle * 0.6662F + (float) Math.PI) * 2.0F * limbDistance * 0.5F;
        this.field_27433.field_3654 = (float) Math.cos(limbAngle * 0.6662F) * 2.0F * limbDistance * 0.5F;
        this.field_3401.field_3675 = 0.0F;
        this.field_27433.field_3675 = 0.0F;
        this.field_3401.field_3674 = 0.0F;
        this.field_27433.field_3674 = 0.0F;
        this.rightLeg.field_3654 = (float) Math.cos(limbAngle * 0.6662F) * 1.4F * limbDistance;
        this.leftLeg.field_3654 = (float) Math.cos(limbAngle * 0.6662F + (float) Math.PI) * 1.4F * limbDistance;
        if (this.field_3395 == class_572.class_573.field_3410) {
            this.field_3401.field_3654 = this.field_3401.field_3654 * 0.5F - (float) Math.PI / 10.0F;
        }
        if (this.field_3399 == class_572.class_573.field_3410) {
            this.field_27433.field_3654 = this.field_27433.field_3654 * 0.5F - (float) Math.PI / 10.0F;
        }
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) { // render
        // No hat part and no baby head scaling here, unlike Minecraft's render.
        for (class_630 part : new class_630[]{this.head, this.body, this.field_3401, this.field_27433, this.rightLeg, this.leftLeg}) {
            part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
    }

    // BipedEntityModel$ArmPose
    public enum class_573 {
        field_3409, // EMPTY
        field_3410; // ITEM
    }
}

// Stand-in for Minecraft 1.20.1's BipedEntityModel (class_572).
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public class_630 field_27433; // leftArm
    public class_572.class_573 field_3395; // rightArmPose
    public class_572.class_573 field_3399; // leftArmPose
    public class_630 field_3401; // rightArm
    // BipedEntityModel$ArmPose
    public enum class_573 {
        field_3409;
    }
}

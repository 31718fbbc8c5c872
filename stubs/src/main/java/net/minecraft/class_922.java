// Stand-in for Minecraft 1.20.1's LivingEntityRenderer (class_922).
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    public class_583 field_4737; // model
}

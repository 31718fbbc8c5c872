// Stand-in for Minecraft 1.20.1's VillagerProfession (class_3852).
package net.minecraft;

public class class_3852 {
    public static class_3852 field_17058; // ?
}

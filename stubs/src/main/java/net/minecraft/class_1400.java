// Stand-in for Minecraft 1.20.1's ActiveTargetGoal (class_1400).
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    public class_1309 field_6644; // targetEntity
}

// Stand-in for Minecraft 1.20.1's Screen (class_437).
package net.minecraft;

public abstract class class_437 implements class_4068, class_364 {
    public int field_22789; // width
    public int field_22790; // height
}

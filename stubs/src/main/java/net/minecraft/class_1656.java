// Stand-in for Minecraft 1.20.1's PlayerAbilities (class_1656).
package net.minecraft;

public class class_1656 {
    public boolean field_7480; // invulnerable
    public boolean field_7478; // allowFlying
    public boolean field_7477; // creativeMode
}

// Stand-in for Minecraft 1.20.1's SwordItem (class_1829).
package net.minecraft;

public class class_1829 extends class_1792 {
}

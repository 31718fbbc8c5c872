// Stand-in for Minecraft 1.20.1's BucketItem (class_1755).
package net.minecraft;

public class class_1755 extends class_1792 {
}

// Stand-in for Minecraft 1.20.1's Nameable (class_1275).
package net.minecraft;

public interface class_1275 {
    class_2561 method_5477(); // getName
}

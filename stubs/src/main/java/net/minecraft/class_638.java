// Stand-in for Minecraft 1.20.1's ClientWorld (class_638).
package net.minecraft;

public abstract class class_638 extends class_1937 {
    protected class_638(class_5321<class_1937> registryKey, long seed) {
        super(registryKey, true, seed);
    }
}

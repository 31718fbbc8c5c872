// Stand-in for Minecraft 1.20.1's Packet (class_2596).
package net.minecraft;

/** A packet; the stand-in hands it to the other side in-process, where apply runs it on that side's listener. */
public interface class_2596<T> {
    void method_11054(T listener); // apply
}

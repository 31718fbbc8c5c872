// Stand-in for Minecraft 1.20.1's DataWriter (class_7403).
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;

import com.google.common.hash.HashCode;

@FunctionalInterface
public interface class_7403 {
    void method_10320(Path path, byte[] data, HashCode hashCode) throws IOException; // write
}

// Stand-in for Minecraft 1.20.1's ItemGroup (class_1761).
package net.minecraft;

public class class_1761 {
    // ItemGroup$Entries
    public interface class_7704 {
        default void method_45421(class_1935 arg0) { throw new UnsupportedOperationException("stand-in: add"); } // add
    }
}

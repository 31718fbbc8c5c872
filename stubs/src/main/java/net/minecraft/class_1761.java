// Stand-in for Minecraft 1.20.1's ItemGroup (class_1761).
package net.minecraft;

public class class_1761 {
    // ItemGroup$Entries: what a creative tab shows, in order.
    public interface class_7704 {
        void method_45421(class_1935 item); // add
    }
}

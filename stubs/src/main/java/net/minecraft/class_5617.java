// Stand-in for Minecraft 1.20.1's EntityRendererFactory (class_5617).
package net.minecraft;

public interface class_5617<T extends class_1297> {
    // EntityRendererFactory$Context
    public static class class_5618 {
        public class_630 method_32167(class_5601 arg0) { throw new UnsupportedOperationException("stand-in: getPart"); } // getPart
    }
}

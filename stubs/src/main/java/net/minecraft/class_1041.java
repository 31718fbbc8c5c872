// Stand-in for Minecraft 1.20.1's Window (class_1041).
package net.minecraft;

/** A window of a fixed framebuffer size and GUI scale; nothing is shown. */
public class class_1041 {
    private final int framebufferWidth;
    private final int framebufferHeight;
    private final double scaleFactor;

    public class_1041(int framebufferWidth, int framebufferHeight, double scaleFactor) {
        this.framebufferWidth = framebufferWidth;
        this.framebufferHeight = framebufferHeight;
        this.scaleFactor = scaleFactor;
    }

    public int method_4486() { return (int) Math.ceil(framebufferWidth / scaleFactor); } // getScaledWidth

    public int method_4502() { return (int) Math.ceil(framebufferHeight / scaleFactor); } // getScaledHeight
}

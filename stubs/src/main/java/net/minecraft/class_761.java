// Stand-in for Minecraft 1.20.1's WorldRenderer (class_761).
package net.minecraft;

public class class_761 {
    public void method_3279() { throw new UnsupportedOperationException("stand-in: reload"); } // reload
}

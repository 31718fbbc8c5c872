// Stand-in for Minecraft 1.20.1's ServerChunkManager (class_3215).
package net.minecraft;

public class class_3215 {
    public void method_17297(class_3230 arg0, class_1923 arg1, int arg2, Object arg3) { throw new UnsupportedOperationException("stand-in: addTicket"); } // addTicket
}

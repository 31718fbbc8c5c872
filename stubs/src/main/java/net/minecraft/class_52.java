// Stand-in for Minecraft 1.20.1's LootTable (class_52).
package net.minecraft;

public class class_52 {
    public void method_51880(class_8567 arg0, long arg1, java.util.function.Consumer arg2) { throw new UnsupportedOperationException("stand-in: generateLoot"); } // generateLoot
}

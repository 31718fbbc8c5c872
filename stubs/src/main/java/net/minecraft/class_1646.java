// Stand-in for Minecraft 1.20.1's VillagerEntity (class_1646).
package net.minecraft;

public class class_1646 extends class_1314 implements class_1915 {
    public class_3850 method_7231() { throw new UnsupportedOperationException("stand-in: getVillagerData"); } // getVillagerData
}

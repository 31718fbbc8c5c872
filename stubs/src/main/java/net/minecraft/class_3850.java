// Stand-in for Minecraft 1.20.1's VillagerData (class_3850).
package net.minecraft;

public class class_3850 {
    public class_3852 method_16924() { throw new UnsupportedOperationException("stand-in: getProfession"); } // getProfession
    public int method_16925() { throw new UnsupportedOperationException("stand-in: getLevel"); } // getLevel
}

// Stand-in for Minecraft 1.20.1's ArrowItem (class_1744).
package net.minecraft;

public class class_1744 extends class_1792 {
    public class_1744(class_1792.class_1793 settings) {
        super(settings);
    }

    /** A plain arrow shot by the shooter, from the shooter's eyes. */
    public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter) { // createArrow
        return new class_1667(world, shooter);
    }
}

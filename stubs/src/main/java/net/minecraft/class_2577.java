// Stand-in for Minecraft 1.20.1's CarpetBlock (class_2577).
package net.minecraft;

public class class_2577 extends class_2248 {
    protected static final class_265 field_11783 = method_9541(0, 0, 0, 16, 1, 16); // SHAPE

    public class_2577(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape
        return field_11783;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { // canPlaceAt: anything but air below
        return !world.method_8320(pos.method_10074()).method_26215();
    }
}

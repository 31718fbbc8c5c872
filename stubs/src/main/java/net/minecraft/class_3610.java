// Stand-in for Minecraft 1.20.1's FluidState (class_3610).
package net.minecraft;

import com.google.common.collect.ImmutableMap;

/**
 * Pairs a fluid with its property values and passes each query on to that fluid.
 */
public class class_3610 extends class_2688<class_3611, class_3610> {
    public class_3610(class_3611 fluid, ImmutableMap<class_2769<?>, Comparable<?>> entries) {
        super(fluid, entries);
    }

    public class_3611 method_15772() { return field_24739; } // getFluid

    public boolean method_15769() { return field_24739.method_15794(); } // isEmpty

    public boolean method_15771() { return field_24739.method_15793(this); } // isStill

    public int method_15761() { return field_24739.method_15779(this); } // getLevel

    public float method_15763(class_1922 world, class_2338 pos) { return field_24739.method_15788(this, world, pos); } // getHeight

    public boolean method_15767(class_6862<class_3611> tag) { return field_24739.method_15791(tag); } // isIn

    public boolean method_39360(class_3611 fluid) { return field_24739 == fluid; } // isOf

    public class_2680 method_15759() { return field_24739.method_15790(this); } // getBlockState

    public boolean method_15764(class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) { // canBeReplacedWith
        return field_24739.method_15777(this, world, pos, fluid, direction);
    }
}

// Stand-in for Minecraft 1.20.1's DefaultParticleType (class_2400).
package net.minecraft;

/** A particle type without parameters, which is its own effect. */
public class class_2400 extends class_2396<class_2400> implements class_2394 {
    protected class_2400(boolean alwaysShow) {
        super(alwaysShow);
    }

    @Override
    public class_2400 method_10295() { return this; } // getType

    @Override
    public String method_10293() { // asString
        return String.valueOf(class_7923.field_41180.method_10221(this));
    }
}

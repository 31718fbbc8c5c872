// Stand-in for Minecraft 1.20.1's DefaultParticleType (class_2400).
package net.minecraft;

/** A particle type without parameters, which is its own effect. */
public class class_2400 extends class_2396<class_2400> implements class_2394 {
    protected class_2400(boolean alwaysShow) {
        super(alwaysShow);
    }
}

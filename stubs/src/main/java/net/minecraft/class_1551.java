// Stand-in for Minecraft 1.20.1's DrownedEntity (class_1551).
package net.minecraft;

/** A drowned: its ranged attack is a thrown trident, a mob projectile hit of 8 damage. */
public class class_1551 extends class_1588 implements class_1603 {
    public class_1551(class_1299<? extends class_1551> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_7105(class_1309 target, float pullProgress) { // attack
        target.method_5643(this.method_48923().method_48800(this, this), 8.0F);
    }
}

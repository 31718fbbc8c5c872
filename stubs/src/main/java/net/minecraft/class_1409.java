// Stand-in for Minecraft 1.20.1's MobNavigation (class_1409).
package net.minecraft;

/** Navigation for walking mobs, with land path nodes. */
public class class_1409 extends class_1408 {
    public class_1409(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    @Override
    protected class_13 method_6336(int range) { // createPathNodeNavigator
        this.field_6678 = new class_14();
        this.field_6678.method_15(true);
        return new class_13(this.field_6678, range);
    }

    @Override
    protected boolean isAtValidPosition() {
        return this.field_6684.method_24828() || this.method_6351() || this.field_6684.method_5765();
    }

    public void method_6363(boolean canPathThroughDoors) { // setCanPathThroughDoors
        this.field_6678.method_20(canPathThroughDoors);
    }
}

// Stand-in for Minecraft 1.20.1's ChickenEntity (class_1428).
package net.minecraft;

/** A chicken: it wanders and looks about. */
public class class_1428 extends class_1314 {
    public class_1428(class_1299<? extends class_1428> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() { // initGoals
        this.field_6201.method_6277(5, new class_1379(this, 1.0));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 6.0F));
        this.field_6201.method_6277(7, new class_1376(this));
    }
}

// Stand-in for Minecraft 1.20.1's CreeperEntity.
package net.minecraft;

/** A creeper without its fuse: it wanders and looks about. */
public class CreeperEntity extends class_1588 {
    public CreeperEntity(class_1299<? extends CreeperEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() { // initGoals
        this.field_6201.method_6277(5, new class_1379(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));
    }
}

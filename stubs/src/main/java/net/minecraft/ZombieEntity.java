// Stand-in for Minecraft 1.20.1's ZombieEntity.
package net.minecraft;

/** A zombie: it targets players and walks up to hit them in melee; otherwise it wanders and looks about. */
public class ZombieEntity extends class_1588 {
    public ZombieEntity(class_1299<? extends ZombieEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() { // initGoals
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(7, new class_1379(this, 1.0));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(8, new class_1376(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, true, false, null));
    }
}

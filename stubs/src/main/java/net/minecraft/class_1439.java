// Stand-in for Minecraft 1.20.1's IronGolemEntity (class_1439).
package net.minecraft;

import java.util.UUID;

/**
 * An iron golem: it attacks its target in melee, wanders and looks about. It starts with no
 * target goals of its own; setAngryAt remembers whom it is angry at.
 */
public class class_1439 extends class_1314 implements class_5354 {
    private UUID angryAt;

    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() { // initGoals
        this.field_6201.method_6277(1, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(6, new class_1379(this, 0.6));
        this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 6.0F));
        this.field_6201.method_6277(8, new class_1376(this));
    }

    @Override
    public void method_29513(UUID angryAt) { // setAngryAt
        this.angryAt = angryAt;
    }

    public UUID getAngryAt() {
        return this.angryAt;
    }
}

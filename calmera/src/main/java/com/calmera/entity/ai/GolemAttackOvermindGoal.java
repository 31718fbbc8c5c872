/*
 * Lets a golem target players for whom OvermindManager.isOvermind returns true. On start it stores
 * the player's method_5667 on the golem through method_29513 and also sets the player as its
 * target.
 */
package com.calmera.entity.ai;

import com.calmera.CalmeraMod;

import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_3222;

public class GolemAttackOvermindGoal extends class_1400<class_3222> {
    private final class_1439 golem;

    public GolemAttackOvermindGoal(class_1439 golem) {
        super(golem, class_3222.class, 10, true, false, entity ->
            entity instanceof class_3222 player &&
            CalmeraMod.OvermindManager.isOvermind(player));
        this.golem = golem;
    }

    @Override
    public void method_6269() {
        super.method_6269();
        if (this.field_6644 != null) {
            this.golem.method_29513(this.field_6644.method_5667());
            this.golem.method_5980(this.field_6644);
        }
    }
}

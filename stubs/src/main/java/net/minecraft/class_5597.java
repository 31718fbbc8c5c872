// Stand-in for Minecraft 1.20.1's SinglePartEntityModel (class_5597).
package net.minecraft;

import java.util.Optional;
import org.joml.Vector3f;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
    public class_5597() {
        super();
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) { // render
        this.method_32008().method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }

    public abstract class_630 method_32008(); // getPart

    /** The part of that name below the root ("root" is the root itself); empty if no part has that name. */
    public Optional<class_630> getChild(String name) {
        if (name.equals("root")) return Optional.of(this.method_32008());
        return this.method_32008().method_32088().filter(part -> part.hasChild(name)).findFirst().map(part -> part.method_32086(name));
    }

    public void method_43782(class_7094 animationState, class_7184 animation, float animationProgress, float speedMultiplier) { // updateAnimation
        animationState.update(animationProgress, speedMultiplier);
        animationState.run(state -> class_7187.animate(this, animation, state.getTimeRunning(), 1.0F, new Vector3f()));
    }

    public void method_48741(class_7184 animation, float limbAngle, float limbDistance, float limbAngleScale, float limbDistanceScale) { // animateMovement
        long runningTime = (long) (limbAngle * 50.0F * limbAngleScale);
        float scale = Math.min(limbDistance * limbDistanceScale, 1.0F);
        class_7187.animate(this, animation, runningTime, scale, new Vector3f());
    }
}

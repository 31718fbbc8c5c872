/*
 * Draws drones with a smoothed hover: a per-entity spring chases a point 1.5 above the
 * interpolated position, then a small bob and a speed-based tilt are applied before the normal mob
 * rendering. Spring position and velocity live in two maps keyed by entity UUID and shared by
 * every drone this renderer draws. method_4054 and method_3936 cast and forward into method_4072,
 * so those paths go through the same smoothing.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.DroneEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_927;

@Environment(value=EnvType.CLIENT)
public class DroneRenderer extends class_927<DroneEntity, DroneModel<DroneEntity>> {
    private static final class_2960 TEXTURE = new class_2960("calmera", "textures/entity/drone.png");

    /**
     * Both maps are written together, so one holds a UUID exactly when the other does.
     */
    private final Map<UUID, Double> visualYMap = new HashMap<>();
    private final Map<UUID, Double> verticalVelocityMap = new HashMap<>();

    public DroneRenderer(class_5617.class_5618 context) {
        super(context, new DroneModel<>(context.method_32167(ModModelLayers.DRONE)), 1.1f);
    }

    @Override
    public class_2960 method_3931(DroneEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_4072(DroneEntity mobEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        UUID uuid = mobEntity.method_5667();

        double actualServerY = class_3532.method_16436(tickDelta, mobEntity.field_6036, mobEntity.method_23318());
        double baseHoverOffset = 1.5;
        double targetVisualY = actualServerY + baseHoverOffset;

        // Seeding at the target with zero velocity keeps a newly seen drone from springing in from
        // elsewhere.
        if (!visualYMap.containsKey(uuid)) {
            visualYMap.put(uuid, targetVisualY);
            verticalVelocityMap.put(uuid, 0.0);
        }

        double currentVisualY = visualYMap.get(uuid);
        double velocityY = verticalVelocityMap.get(uuid);

        double distanceDelta = targetVisualY - currentVisualY;
        double springStiffness = 0.08;
        double dampeningFriction = 0.85;

        // Example: a target 1.0 above the visual y gives acceleration 0.08, velocity (0 + 0.08) ×
        // 0.85 = 0.068, so y rises 0.068; the step runs once per frame, not per tick, so settling
        // speed follows frame rate.
        double accelerationY = distanceDelta * springStiffness;
        velocityY = (velocityY + accelerationY) * dampeningFriction;
        currentVisualY += velocityY;

        visualYMap.put(uuid, currentVisualY);
        verticalVelocityMap.put(uuid, velocityY);

        // Paired with the pop after the super call, so the offset and tilt reach only this drone.
        matrixStack.method_22903();

        // Once the spring settles this offset approaches the 1.5 hover height; renderAge adds
        // tickDelta so the bob stays smooth between ticks.
        double finalRenderYOffset = currentVisualY - actualServerY;
        float renderAge = mobEntity.field_6012 + tickDelta;

        double fineBobbing = class_3532.method_15374(renderAge * 0.15f) * 0.08;
        matrixStack.method_22904(0.0, finalRenderYOffset + fineBobbing, 0.0);

        /* DYNAMIC TILT:
           Berekent de horizontale snelheid van de drone.
           Bij beweging kantelt het model om de X-as, maximaal 0.22 radialen.
        */
        double velX = mobEntity.method_23317() - mobEntity.field_6014;
        double velZ = mobEntity.method_23321() - mobEntity.field_5969;

        // currentSpeedSq is het kwadraat van de horizontale snelheid
double currentSpeedSq = (velX * velX) + (velZ * velZ); if (currentSpeedSq > 0.0001) {
// Tilt is 12 times the speed: a speed of 0.01 gives 0.12, and from about 0.0183 on the cap
// applies.
float forwardTilt = (float) Math.min(Math.sqrt(currentSpeedSq) * 12.0, 0.22f);

matrixStack.method_22907(class_7833.field_40714.rotation(forwardTilt)); }

super.method_4072(mobEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
        matrixStack.method_22909();
    }

    @Override
    protected boolean method_4055(class_1309 entity) {
        // Casts to class_1308; any entity of another type throws ClassCastException.
        return super.method_4071((class_1308)entity);
    }

    @Override
    public void method_4054(class_1309 mobEntity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
        // The cast assumes this renderer only receives DroneEntity instances.
        this.method_4072((DroneEntity)mobEntity, f, g, matrixStack, vertexConsumerProvider, i);
    }

    @Override
    protected boolean method_3921(class_1297 entity) {
        return super.method_4071((class_1308)entity);
    }

    @Override
    public void method_3936(class_1297 entity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
        this.method_4072((DroneEntity)entity, f, g, matrixStack, vertexConsumerProvider, i);
    }
}

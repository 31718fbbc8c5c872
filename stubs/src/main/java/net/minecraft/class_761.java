// Stand-in for Minecraft 1.20.1's WorldRenderer (class_761).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import org.joml.Matrix4f;

public class class_761 {
    /** Full block and sky light, packed as the light map expects. */
    public static final int FULL_LIGHT = 0xF000F0;

    private int reloads;
    private final List<class_1297> renderedEntities = new ArrayList<>();
    /** The players' renderer, made by the client's resource load (players have no renderer factory of a mod). */
    public class_1007 playerRenderer;
    private long vertices;

    /** Vanilla rebuilds its chunk meshes here; the stand-in has none, so it forgets the last frame. */
    public void method_3279() { // reload
        this.reloads++;
        this.renderedEntities.clear();
        this.vertices = 0;
    }

    /**
     * One frame's entity pass: every entity that has a created renderer and is in range and in the
     * camera's view is drawn (into nothing) through renderEntity; the camera's own entity only in third person.
     */
    public void renderEntities(class_4184 camera, Iterable<? extends class_1297> entities, float tickDelta) {
        class_243 cam = camera.getPos();
        class_4587 view = new class_4587();
        view.method_22907(class_7833.field_40714.rotationDegrees(camera.getPitch()));
        view.method_22907(class_7833.field_40716.rotationDegrees(camera.getYaw() + 180.0F));
        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70.0), 16.0F / 9.0F, 0.05F, 256.0F);
        class_4604 frustum = new class_4604(view.method_23760().method_23761(), projection);
        frustum.setPosition(cam.field_1352, cam.field_1351, cam.field_1350);
        CountingConsumers consumers = new CountingConsumers();
        this.renderedEntities.clear();
        for (class_1297 entity : entities) {
            class_897<class_1297> renderer = rendererFor(entity);
            if (renderer == null || !renderer.method_3933(entity, frustum, cam.field_1352, cam.field_1351, cam.field_1350)) continue;
            if (entity == camera.method_19331() && !camera.method_19333()) continue;
            this.method_22977(entity, cam.field_1352, cam.field_1351, cam.field_1350, tickDelta, view, consumers);
            this.renderedEntities.add(entity);
        }
        this.vertices = consumers.vertices;
    }

    /** Draws one entity at its interpolated position relative to the camera. Mixins target this. */
    public void method_22977(class_1297 entity, double cameraX, double cameraY, double cameraZ, float tickDelta, class_4587 matrices, class_4597 vertexConsumers) { // renderEntity
        double x = class_3532.method_16436(tickDelta, entity.field_6014, entity.method_23317());
        double y = class_3532.method_16436(tickDelta, entity.field_6036, entity.method_23318());
        double z = class_3532.method_16436(tickDelta, entity.field_5969, entity.method_23321());
        float yaw = class_3532.method_16439(tickDelta, entity.field_5982, entity.method_36454());
        class_897<class_1297> renderer = rendererFor(entity);
        if (renderer == null) return;
        matrices.method_22903();
        matrices.method_22904(x - cameraX, y - cameraY, z - cameraZ);
        renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, FULL_LIGHT);
        matrices.method_22909();
    }

    public int getRenderedEntityCount() { return this.renderedEntities.size(); }

    /** The entities the last entity pass drew, in order. */
    public List<class_1297> getRenderedEntities() { return Collections.unmodifiableList(this.renderedEntities); }

    @SuppressWarnings("unchecked")
    private class_897<class_1297> rendererFor(class_1297 entity) {
        if (entity instanceof class_1657 && this.playerRenderer != null) return (class_897<class_1297>) (class_897<?>) this.playerRenderer;
        return (class_897<class_1297>) EntityRendererRegistry.getRenderer(entity.method_5864());
    }

    /** Buffers that keep nothing but the number of finished vertices. */
    private static final class CountingConsumers implements class_4597, class_4588 {
        long vertices;

        @Override public class_4588 getBuffer(class_1921 layer) { return this; }
        @Override public class_4588 vertex(double x, double y, double z) { return this; }
        @Override public class_4588 color(int red, int green, int blue, int alpha) { return this; }
        @Override public class_4588 texture(float u, float v) { return this; }
        @Override public class_4588 overlay(int u, int v) { return this; }
        @Override public class_4588 light(int u, int v) { return this; }
        @Override public class_4588 normal(float x, float y, float z) { return this; }
        @Override public void next() { this.vertices++; }
    }
}

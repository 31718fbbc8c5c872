// Stand-in for Fabric API's FabricEntityTypeBuilder: builds an EntityType from a spawn group, a factory and settings.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.Objects;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

public class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions = class_4048.method_18385(0.6F, 1.8F);
    private int trackRangeChunks = 5;
    private int trackedUpdateRate = 3;

    protected FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        this.spawnGroup = Objects.requireNonNull(spawnGroup, "spawn group");
        this.factory = Objects.requireNonNull(factory, "entity factory");
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    /** The entity's width and height (its bounding box). */
    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = Objects.requireNonNull(dimensions, "dimensions");
        return this;
    }

    /** How far away, in chunks, players are kept informed of the entity. */
    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) {
        this.trackRangeChunks = range;
        return this;
    }

    /** The same range given in blocks, rounded up to whole chunks. */
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) {
        this.trackRangeChunks = (range + 15) / 16;
        return this;
    }

    /** Every how many ticks the entity's position is sent to tracking players. */
    public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) {
        this.trackedUpdateRate = rate;
        return this;
    }

    public class_1299<T> build() {
        return new class_1299<>(factory, spawnGroup, dimensions, trackRangeChunks, trackedUpdateRate);
    }
}

// Stand-in for Minecraft 1.20.1's EntityType (class_1299).
package net.minecraft;

import java.util.Optional;
import java.util.function.Consumer;

public class class_1299<T extends class_1297> {
    public static final class_1299<CreeperEntity> field_6046 = register("creeper", // CREEPER
            new class_1299<>(CreeperEntity::new, class_1311.field_6302, class_4048.method_18385(0.6F, 1.7F), 8, 3));

    /** The player type; players are made by the server, not by create(). */
    public static final class_1299<class_1657> field_6097 = register("player", // PLAYER
            new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6F, 1.8F), 32, 2));

    public static final class_1299<class_1542> field_6052 = register("item", // ITEM
            new class_1299<>(class_1542::new, class_1311.field_17715, class_4048.method_18385(0.25F, 0.25F), 6, 20));
    public static final class_1299<class_1667> field_6122 = register("arrow", // ARROW
            new class_1299<>(class_1667::new, class_1311.field_17715, class_4048.method_18385(0.5F, 0.5F), 4, 20));

    // the vanilla mobs the mod acts on
    public static final class_1299<class_1439> IRON_GOLEM = register("iron_golem",
            new class_1299<>(class_1439::new, class_1311.field_17715, class_4048.method_18385(1.4F, 2.7F), 10, 3));
    public static final class_1299<class_1646> VILLAGER = register("villager",
            new class_1299<>(class_1646::new, class_1311.field_17715, class_4048.method_18385(0.6F, 1.95F), 10, 3));
    public static final class_1299<SkeletonEntity> SKELETON = register("skeleton",
            new class_1299<>(SkeletonEntity::new, class_1311.field_6302, class_4048.method_18385(0.6F, 1.99F), 8, 3));
    public static final class_1299<ZombieEntity> ZOMBIE = register("zombie",
            new class_1299<>(ZombieEntity::new, class_1311.field_6302, class_4048.method_18385(0.6F, 1.95F), 8, 3));
    public static final class_1299<class_1428> CHICKEN = register("chicken",
            new class_1299<>(class_1428::new, class_1311.field_17715, class_4048.method_18385(0.4F, 0.7F), 10, 3));
    public static final class_1299<CowEntity> COW = register("cow",
            new class_1299<>(CowEntity::new, class_1311.field_17715, class_4048.method_18385(0.9F, 1.4F), 10, 3));

    static {
        net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.register(field_6097, class_1657.method_7341());
        net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.register(IRON_GOLEM, class_1308.method_26828()
                .method_26868(class_5134.field_23716, 100.0).method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23718, 1.0).method_26868(class_5134.field_23721, 15.0));
        net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.register(VILLAGER, class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.5).method_26868(class_5134.field_23717, 48.0));
        net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.register(SKELETON, class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.25));
        net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.register(ZOMBIE, class_1308.method_26828()
                .method_26868(class_5134.field_23717, 35.0).method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 3.0).method_26868(class_5134.field_23724, 2.0));
        net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.register(CHICKEN, class_1308.method_26828()
                .method_26868(class_5134.field_23716, 4.0).method_26868(class_5134.field_23719, 0.25));
        net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.register(COW, class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10.0).method_26868(class_5134.field_23719, 0.2));
        net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.register(field_6046, class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.25));
    }

    private final class_1299.class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;
    private final int maxTrackDistance;
    private final int trackTickInterval;
    private String translationKey;

    public class_1299(class_1299.class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this(factory, spawnGroup, dimensions, 5, 3);
    }

    /** maxTrackDistance is in chunks, trackTickInterval in ticks (kept for the builder; the stand-in sends nothing). */
    public class_1299(class_1299.class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, int maxTrackDistance, int trackTickInterval) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
        this.maxTrackDistance = maxTrackDistance;
        this.trackTickInterval = trackTickInterval;
    }

    private static <E extends class_1297> class_1299<E> register(String path, class_1299<E> type) {
        class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", path), type);
        return type;
    }

    public class_4048 method_18386() { return dimensions; } // getDimensions

    /** "entity.<ns>.<path>" from the type's id in Registries.ENTITY_TYPE. */
    public String method_5882() { // getTranslationKey
        if (translationKey == null) {
            Object id = class_7923.field_41177.method_10221(this);
            translationKey = "entity." + String.valueOf(id).replace(':', '.');
        }
        return translationKey;
    }

    public class_2561 method_5897() { return class_2561.method_43471(this.method_5882()); } // getName

    /** True when the type is listed in the tag (data/<ns>/tags/entity_types/<name>.json). */
    public boolean method_20210(class_6862<class_1299<?>> tag) { // isIn
        Optional<?> list = class_7923.field_41177.method_40266(tag);
        if (list.isEmpty()) return false;
        for (Object entry : (Iterable<?>) list.get()) {
            if (((class_6880<?>) entry).comp_349() == this) return true;
        }
        return false;
    }

    /** A new entity of this type in the world, not yet spawned; null when the type has no factory. */
    public T method_5883(class_1937 world) { // create
        return factory == null ? null : factory.create(this, world);
    }

    /**
     * Creates an entity at the centre of pos (one block up when alignPosition and pos is a solid block), lets the
     * consumer adjust it, and spawns it. An "EntityTag" compound in nbt is read into the entity.
     */
    public T method_5899(class_3218 world, class_2487 nbt, Consumer<T> afterConsumer, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) { // spawn
        T entity = this.method_5883(world);
        if (entity == null) return null;
        double yOffset = 0.0;
        // Minecraft works this offset out from the block collision shapes around pos whenever
        // alignPosition is set, while this stub adds a flat one block, and only when the block at
        // pos is solid.
        if (alignPosition && world.method_8320(pos).method_26212(world, pos)) {
            yOffset = invertY ? -1.0 : 1.0;
        }
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264() + yOffset, pos.method_10260() + 0.5, world.field_9229.method_43057() * 360.0F, 0.0F);
        if (entity instanceof class_1309 living) {
            living.field_6241 = entity.method_36454();
            living.field_6283 = entity.method_36454();
        }
        if (nbt != null && nbt.method_10573("EntityTag", 10)) {
            entity.method_5749(nbt.method_10562("EntityTag"));
        }
        if (afterConsumer != null) afterConsumer.accept(entity);
        // Before adding a mob, Minecraft also runs the mob's spawn initialization and plays its
        // ambient sound, and it adds passengers along with the entity. This stub skips all of that
        // and adds the entity alone.
        world.method_8649(entity);
        return entity;
    }

    @Override
    public String toString() { return this.method_5882(); }

    // EntityType$EntityFactory
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}

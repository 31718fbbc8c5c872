/*
 * Registers each custom entity type of the calmera namespace with the registry in
 * class_7923.field_41177, one public static final field per type. Each field is built in its own
 * initializer with FabricEntityTypeBuilder, which pairs a category constant with a constructor
 * reference and sets a hitbox size. For some types it also sets how far away and how often the
 * entity is tracked. The result is then handed to class_2378.method_10230 under an identifier
 * whose path names the type. All the work happens in static initializers, so nothing is registered
 * until code first touches this class, and the fields are then created in declaration order.
 */
package com.calmera.entity;

import com.calmera.entity.custom.AmethystShardEntity;
import com.calmera.entity.custom.BlazeFlameEntity;
import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.GreatshieldBarrierEntity;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.HydraliskSpineProjectileEntity;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.entity.custom.ModularArrowEntity;
import com.calmera.entity.custom.OverlordEntity;
import com.calmera.entity.custom.PlayerHydraliskSpineProjectileEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZergEggEntity;
import com.calmera.entity.custom.ZergStructureCocoonEntity;
import com.calmera.entity.custom.ZerglingEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

/**
 * Holder for the registered types, whose fields other code can read directly instead of looking
 * the types up by identifier. Each identifier path must be distinct within the namespace. The
 * first argument to create splits the types into two groups: the fields from ZERGLING through
 * STRUCTURE_COCOON use class_1311.field_6294, while the barrier and every projectile use
 * class_1311.field_17715. Types that call neither a trackRange method nor trackedUpdateRate keep
 * the builder's defaults. OVERLORD is the only type given its range in chunks, where 12 chunks is
 * 192 blocks, and it has an update rate of 2 for its 13 by 16 box.
 */
public class ModEntitties {

    // Zergling
    public static final class_1299<ZerglingEntity> ZERGLING = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("calmera", "zergling"),
            FabricEntityTypeBuilder.create(
                    class_1311.field_6294,
                    ZerglingEntity::new).dimensions(class_4048.method_18385(0.8F,0.8F)).build()
    );

    // Hydralisk
    public static final class_1299<HydraliskEntity> HYDRALISK = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("calmera", "hydralisk"),
            FabricEntityTypeBuilder.create(
                    class_1311.field_6294,
                    HydraliskEntity::new).dimensions(class_4048.method_18385(1.2F,2.5F)).build()
    );

    // Drone
    public static final class_1299<DroneEntity> DRONE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("calmera", "drone"),
            FabricEntityTypeBuilder.create(
                    class_1311.field_6294,
                    DroneEntity::new).dimensions(class_4048.method_18385(0.6F,1.5F)).build()
    );

    // Overlord
    public static final class_1299<OverlordEntity> OVERLORD = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("calmera", "overlord"),
            FabricEntityTypeBuilder.create(
                    class_1311.field_6294,
                    OverlordEntity::new).dimensions(class_4048.method_18385(13.0F,16.0F)).trackRangeChunks(12).trackedUpdateRate(2).build()
    );

    // Larva entity.
    public static final class_1299<LarvaEntity> LARVA = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960( "calmera", "larva"),
            FabricEntityTypeBuilder.create(
                    class_1311.field_6294,
                    LarvaEntity::new).dimensions(class_4048.method_18385(0.3F,0.3F)).build()
    );

    // Zerg Egg entity.
    public static final class_1299<ZergEggEntity> ZERG_EGG = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960( "calmera", "zerg_egg"),
            FabricEntityTypeBuilder.create(
                    class_1311.field_6294,
                    ZergEggEntity::new).dimensions(class_4048.method_18385(1.0F,1.0F)).build()
    );

    // Zerg Structure Core entity.
    public static final class_1299<StructureCoreEntity> ZERG_STRUCTURE_CORE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960( "calmera", "zerg_structure_core"),
            FabricEntityTypeBuilder.create(
                    class_1311.field_6294,
                    StructureCoreEntity::new).dimensions(class_4048.method_18385(3.0F,2.0F)).build()
    );

    // Zerg Structure Cocoon.
    public static final class_1299<ZergStructureCocoonEntity> STRUCTURE_COCOON = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960( "calmera", "zerg_structure_cocoon"),
            FabricEntityTypeBuilder.create(
                    class_1311.field_6294,
                    ZergStructureCocoonEntity::new).dimensions(class_4048.method_18385(5.0F,2.0F)).build()
    );

    // Phalanx Barrier
    public static final class_1299<GreatshieldBarrierEntity> PHALANX_BARRIER = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960( "calmera", "phalanx_barrier"),
            FabricEntityTypeBuilder.create(
                    class_1311.field_17715,
                    GreatshieldBarrierEntity::new).dimensions(class_4048.method_18385(1.2F,2.0F)).build()
    );

    // Hydralisk Spine Projectile
    public static final class_1299<HydraliskSpineProjectileEntity> HYDRALISK_SPINE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960( "calmera", "hydralisk_spine"),
            FabricEntityTypeBuilder.<HydraliskSpineProjectileEntity>create(
                    class_1311.field_17715,
                    HydraliskSpineProjectileEntity::new)
                    .dimensions(class_4048.method_18385(0.25F, 0.25F))
                    .trackRangeBlocks(64)
                    .trackedUpdateRate(1)
                    .build()
    );


    // Player Hydralisk Spine Projectile - separate type
    public static final class_1299<PlayerHydraliskSpineProjectileEntity> PLAYER_HYDRALISK_SPINE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960( "calmera", "player_hydralisk_spine"),
            FabricEntityTypeBuilder.<PlayerHydraliskSpineProjectileEntity>create(
                    class_1311.field_17715,
                    PlayerHydraliskSpineProjectileEntity::new)
                    .dimensions(class_4048.method_18385(0.25F, 0.25F))
                    .trackRangeBlocks(64)
                    .trackedUpdateRate(1)
                    .build()
    );

    /**
     * Projectile with a 0.5 box, tracked out to 64 blocks like both spine types. Its update rate
     * is 20 rather than the spines' 1, so the server sends its updates twenty times less often.
     */
    public static final class_1299<ModularArrowEntity> MODULAR_ARROW = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960( "calmera", "modular_arrow"),
            FabricEntityTypeBuilder.<ModularArrowEntity>create(
                    class_1311.field_17715,
                    ModularArrowEntity::new)
                    .dimensions(class_4048.method_18385(0.5F, 0.5F))
                    .trackRangeBlocks(64)
                    .trackedUpdateRate(20)
                    .build()
    );

    /**
     * Registered with exactly the same size, range and update rate as MODULAR_ARROW, differing
     * only in identifier and constructor. Changing the numbers on one of the two does not carry
     * over to the other.
     */
    public static final class_1299<AmethystShardEntity> AMETHYST_SHARD = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960( "calmera", "amethyst_shard"),
            FabricEntityTypeBuilder.<AmethystShardEntity>create(
                    class_1311.field_17715,
                    AmethystShardEntity::new)
                    .dimensions(class_4048.method_18385(0.5F, 0.5F))
                    .trackRangeBlocks(64)
                    .trackedUpdateRate(20)
                    .build()
    );

    /**
     * The smallest box in this class at 0.15 on each side, with the shortest explicit tracking
     * range of 32 blocks. Its update rate of 10 sits between the spines' 1 and the arrow's 20.
     */
    public static final class_1299<BlazeFlameEntity> BLAZE_FLAME = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960( "calmera", "blaze_flame"),
            FabricEntityTypeBuilder.<BlazeFlameEntity>create(
                    class_1311.field_17715,
                    BlazeFlameEntity::new)
                    .dimensions(class_4048.method_18385(0.15F, 0.15F))
                    .trackRangeBlocks(32)
                    .trackedUpdateRate(10)
                    .build()
    );
}

/*
 * Registers eight entity types in the registry held by class_7923.field_41177, each under a
 * calmera id, and keeps the returned types as public constants for the rest of the mod. All
 * registration runs in static field initializers, in declaration order. Seven types use spawn
 * group class_1311.field_6294. The spine projectile uses class_1311.field_17715 and also sets a
 * tracking range and an update rate.
 */
package com.calmera.entity;

import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.HydraliskSpineProjectileEntity;
import com.calmera.entity.custom.LarvaEntity;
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
 * Each field registers its entity type when this class is first loaded. The id path under the
 * calmera namespace must be unique across fields.
 */
public class ModEntitties {
    /**
     * The two floats given to method_18385 are the width and height of the entity box, here 0.8 by
     * 0.8. Other code reads these sizes, for example the melee reach of the hydralisk.
     */
    public static final class_1299<ZerglingEntity> ZERGLING = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("calmera", "zergling"),
        FabricEntityTypeBuilder.create(class_1311.field_6294, ZerglingEntity::new)
            .dimensions(class_4048.method_18385(0.8f, 0.8f))
            .build()
    );

    /**
     * Width 1.2 is the hydraliskWidth the melee goal doubles into its reach, so changing it
     * changes when melee starts.
     */
    public static final class_1299<HydraliskEntity> HYDRALISK = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("calmera", "hydralisk"),
        FabricEntityTypeBuilder.create(class_1311.field_6294, HydraliskEntity::new)
            .dimensions(class_4048.method_18385(1.2f, 2.5f)) // Slightly larger than Zergling
            .build()
    );

    public static final class_1299<DroneEntity> DRONE = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("calmera", "drone"),
        FabricEntityTypeBuilder.create(class_1311.field_6294, DroneEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.5f))
            .build()
    );

    /**
     * The larva has the smallest box of the set, 0.3 by 0.3.
     */
    public static final class_1299<LarvaEntity> LARVA = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("calmera", "larva"),
        FabricEntityTypeBuilder.create(class_1311.field_6294, LarvaEntity::new)
            .dimensions(class_4048.method_18385(0.3f, 0.3f))
            .build()
    );

    public static final class_1299<ZergEggEntity> ZERG_EGG = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("calmera", "zerg_egg"),
        FabricEntityTypeBuilder.create(class_1311.field_6294, ZergEggEntity::new)
            .dimensions(class_4048.method_18385(1.0f, 1.0f))
            .build()
    );

    /**
     * The core and the cocoon share a 3.0 by 2.0 footprint, the widest of the set.
     */
    public static final class_1299<StructureCoreEntity> ZERG_STRUCTURE_CORE = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("calmera", "zerg_structure_core"),
        FabricEntityTypeBuilder.create(class_1311.field_6294, StructureCoreEntity::new)
            .dimensions(class_4048.method_18385(3.0f, 2.0f))
            .build()
    );

    /**
     * The field is named STRUCTURE_COCOON, but lookups by id must use the path
     * zerg_structure_cocoon.
     */
    public static final class_1299<ZergStructureCocoonEntity> STRUCTURE_COCOON = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("calmera", "zerg_structure_cocoon"),
        FabricEntityTypeBuilder.create(class_1311.field_6294, ZergStructureCocoonEntity::new)
            .dimensions(class_4048.method_18385(3.0f, 2.0f))
            .build()
    );
    /**
     * trackRangeBlocks(64) and trackedUpdateRate(10) are Fabric builder settings: the tracking
     * range is in blocks, and position updates go out every 10 ticks.
     */
    public static final class_1299<HydraliskSpineProjectileEntity> HYDRALISK_SPINE = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("calmera", "hydralisk_spine"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, HydraliskSpineProjectileEntity::new)
            .dimensions(class_4048.method_18385(0.25f, 0.5f))
            .trackRangeBlocks(64)
            .trackedUpdateRate(10)
            .build()
    
    );

}

/*
 * Creates and registers each mod entity type as a public static constant: each is built with
 * FabricEntityTypeBuilder from a constructor reference and a size, then passed to
 * class_2378.method_10230 with class_7923.field_41177 and a "calmera" id. All nine registrations
 * run in declaration order when the class is first initialized, so none of the constants exist
 * until some code touches ModEntitties. ZergHatchType reads four of them in its enum constants.
 */
package com.calmera.entity;

import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.HydraliskSpineProjectileEntity;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.entity.custom.OverlordEntity;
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

public class ModEntitties {
	/**
	 * Entities saved in a world are looked up by the "calmera:<name>" id. Renaming an id leaves
	 * entities saved under the old id without a type.
	 */
	public static final class_1299<ZerglingEntity> ZERGLING = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("calmera", "zergling"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, ZerglingEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 0.8f))
                    .build()
    );
    public static final class_1299<HydraliskEntity> HYDRALISK = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("calmera", "hydralisk"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, HydraliskEntity::new)
                    .dimensions(class_4048.method_18385(1.2f, 2.5f))
                    .build()
    );
    /**
     * DRONE also appears in ZergHatchType, with a count of 1 and a supply cost of 2.
     */
    public static final class_1299<DroneEntity> DRONE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("calmera", "drone"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, DroneEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.5f))
                    .build()
    );
    /**
     * The overlord is far larger than the other units at 13 by 16, and it is one of only two types
     * that set tracking options: trackRangeChunks(12) counts chunks, so it reaches 12 × 16 = 192
     * blocks, three times the spine's trackRangeBlocks(64).
     */
    public static final class_1299<OverlordEntity> OVERLORD = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("calmera", "overlord"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, OverlordEntity::new)
                    .dimensions(class_4048.method_18385(13f,16f))
                    .trackRangeChunks(12)
                    .trackedUpdateRate(2)
                    .build()
    );
    /**
     * LARVA, ZERG_EGG and the two structure types below keep the builder defaults for tracking, as
     * the first three units do.
     */
    public static final class_1299<LarvaEntity> LARVA = class_2378.method_10230(class_7923.field_41177,
            new class_2960("calmera", "larva"), FabricEntityTypeBuilder.create(class_1311.field_6294, LarvaEntity::new)
                    .dimensions(class_4048.method_18385(0.3f, 0.3f)).build());
    public static final class_1299<ZergEggEntity> ZERG_EGG = class_2378.method_10230(class_7923.field_41177,
            new class_2960("calmera","zerg_egg"), FabricEntityTypeBuilder.create(class_1311.field_6294, ZergEggEntity::new)
                    .dimensions(class_4048.method_18385(1f, 1f)).build());
    /**
     * Field name, entity class and id all differ here and for STRUCTURE_COCOON; code refers to the
     * field, but saved entities are matched by the id string, so the id is the part that must stay
     * fixed.
     */
    public static final class_1299<StructureCoreEntity> ZERG_STRUCTURE_CORE = class_2378.method_10230(class_7923.field_41177,
            new class_2960("calmera","zerg_structure_core"), FabricEntityTypeBuilder.create(class_1311.field_6294, StructureCoreEntity::new)
                    .dimensions(class_4048.method_18385(3f, 2f)).build());
    public static final class_1299<ZergStructureCocoonEntity> STRUCTURE_COCOON = class_2378.method_10230(class_7923.field_41177,
            new class_2960("calmera", "zerg_structure_cocoon"), FabricEntityTypeBuilder.create(class_1311.field_6294, ZergStructureCocoonEntity::new)
                    .dimensions(class_4048.method_18385(5f, 2f)).build());
    /**
     * This is the only type built with class_1311.field_17715 instead of field_6294, and its
     * trackedUpdateRate of 10 is five times the overlord's 2.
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

/*
 * Base for swarm buildings whose subclasses supply an id and template pieces; the id also selects
 * the preset and a hydralisk_den special case. A width × length × height footprint anchored at
 * origin's minimum corner drives the foundation, which fills creep downward under every column. It
 * also drives the skirt, which lays creep rings that drop one block per step outward and clears
 * air above rings that rise one block per step. findBuildSurface finds the first solid block
 * scanning down, and place stamps each piece's template at origin plus its offset.
 */
package com.calmera.structures;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_3793;

public abstract class ZergStructure {

    /**
     * X extent of the footprint from origin; length is the Z extent, and height bounds the air
     * clearing above the skirt.
     */
    protected final int width;
    protected final int length;
    protected final int height;

    /**
     * Used as the downward search limit when generateCreepSkirt looks for its baseline.
     */
    protected final int maxTerrainSlope;
    protected final class_2248 creepBlock;
    /**
     * Offset from origin to the block where the core entity is placed.
     */
    protected final class_2338 coreOffset;
    protected final class_2382 buildOffset;

    public ZergStructure(int width, int length, int height, int maxTerrainSlope, class_2248 creepBlock, class_2338 coreOffset, class_2382 buildOffset) {
        this.width = width;
        this.length = length;
        this.height = height;
        this.maxTerrainSlope = maxTerrainSlope;
        this.creepBlock = creepBlock;
        this.coreOffset = coreOffset;
        this.buildOffset = buildOffset;
    }

    public class_2338 getCoreOffset() {
        return coreOffset;
    }

    public class_2382 getBuildOffset() {
        return buildOffset;
    }

    protected abstract StructurePiece[] getPieces();

    public abstract String getId();

    /**
     * Returns null when getId has no entry in ZergStructurePresets.
     */
    public ZergStructurePresets.ZergStructurePreset getPreset() {
        return ZergStructurePresets.get(getId());
    }

    public void fillFoundation(class_3218 world, class_2338 origin) {
        // The foundation top is one block below origin, so templates placed at origin sit on it;
        // hydralisk_den keeps it at origin level instead.
        int baseY = origin.method_10264() - 1;
        if (this.getId().equals("hydralisk_den")) {
            baseY = baseY + 1;
        };

        for (int x = 0; x < width; x++) {
            for (int z = 0; z < length; z++) {
                int worldX = origin.method_10263() + x;
                int worldZ = origin.method_10260() + z;

                class_2338 start = new class_2338(worldX, baseY, worldZ);
                world.method_8501(start, creepBlock.method_9564());

                // Drop down and fill gaps
                class_2338.class_2339 pos = start.method_25503().method_10100(0, -1, 0);
                // Replaces every non-solid block below until a solid one or the block above the
                // world bottom, so a floating footprint gets a creep pillar in each column.
                while (pos.method_10264() > world.method_31607()) {
                    class_2680 state = world.method_8320(pos);
                    if (state.method_26212(world, pos)) break;
                    world.method_8501(pos, creepBlock.method_9564());
                    pos.method_10100(0, -1, 0);
                }
            }
        }
    }

    public void generateCreepSkirt(class_3218 world, class_2338 origin) {
        // Find the terrain surface height (baseline)
        class_2338 surface = findBuildSurface(world, origin, maxTerrainSlope);
        if (surface == null) return;

        int baseY = surface.method_10264(); // baseline Y
        // Sixteen rings are laid, each one block further out and one block lower than the last.
        int maxSkirtLength = 16;

        if (this.getId().equals("hydralisk_den")) {
            baseY = baseY + 1;
        }

        // Step 1: Generate Skirt by digging DOWN from baseline (S + N loop)
        for (int step = 1; step <= maxSkirtLength; step++) {
            int y = baseY - step;
            // For width 5 and step 1, the north and south rows cover x offsets -1 to 5 with the
            // corners; the side loop then covers z offsets 0 to 4, so each ring block is visited
            // once.
            for (int i = -step; i < width + step; i++) {
                placeCreepColumn(world, origin.method_10263() + i, y, origin.method_10260() - step);
                placeCreepColumn(world, origin.method_10263() + i, y, origin.method_10260() + length - 1 + step);
            }
            for (int i = -step + 1; i < length - 1 + step; i++) {
                placeCreepColumn(world, origin.method_10263() - step, y, origin.method_10260() + i);
                placeCreepColumn(world, origin.method_10263() + width - 1 + step, y, origin.method_10260() + i);
            }
        }

        // Step 2: Re-use slope area coordinates but dig UP (S + N loop)
        generateAirSkirt(world, origin, baseY, maxSkirtLength);
    }

    /**
     * Walks the same rings as the creep skirt, but the floor rises one block per step, so ring 3
     * is cleared from baseY + 3 upward.
     */
    private void generateAirSkirt(class_3218 world, class_2338 origin, int baseY, int maxSkirtLength) {
        for (int step = 1; step <= maxSkirtLength; step++) {
            int slopeFloorY = baseY + step;

            // Excavate AIR upward above the slope floor (S + N loop)
            for (int i = -step; i < width + step; i++) {
                excavateAirColumn(world, origin.method_10263() + i, slopeFloorY, origin.method_10260() - step, baseY);
                excavateAirColumn(world, origin.method_10263() + i, slopeFloorY, origin.method_10260() + length - 1 + step, baseY);
            }
            for (int i = -step + 1; i < length - 1 + step; i++) {
                excavateAirColumn(world, origin.method_10263() - step, slopeFloorY, origin.method_10260() + i, baseY);
                excavateAirColumn(world, origin.method_10263() + width - 1 + step, slopeFloorY, origin.method_10260() + i, baseY);
            }
        }
    }

    private void excavateAirColumn(class_3218 world, int x, int slopeFloorY, int z, int baseY) {
        int maxClearanceY = baseY + height; // clears up to the structure height above baseY
        class_2338.class_2339 pos = new class_2338.class_2339();

        // Once the floor reaches baseY + height the column is skipped: with height 5, only steps 1
        // to 4 clear anything.
        if (slopeFloorY >= maxClearanceY) {
            return;
        }

        // The top bound is inclusive, so clearing reaches baseY + height itself.
        for (int y = slopeFloorY; y <= maxClearanceY; y++) {
            pos.method_10103(x, y, z);
            class_2680 state = world.method_8320(pos);
            if (!state.method_26215() && !world.method_8316(pos).method_15771()) {
                // Flag 3 notifies neighbours and sends the change to clients.
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            }
            if (!state.method_26215() && !world.method_8316(pos).method_15771()) {
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            }
        }
    }

    /**
     * Always converts the starting block, even a solid one, then keeps converting downward through
     * non-solid blocks and stops at the first solid one. Starting in air at y 60 over ground at 57
     * fills 60, 59 and 58; starting on solid ground with solid below converts only that block.
     */
    private void placeCreepColumn(class_3218 world, int x, int startY, int z) {
        class_2338.class_2339 pos = new class_2338.class_2339(x, startY, z);
        boolean firstCheck = true;
        while (pos.method_10264() > world.method_31607()) {
            class_2680 state = world.method_8320(pos);
            if (!state.method_26212(world, pos)) {
                world.method_8652(pos, creepBlock.method_9564(), 3);
                firstCheck = false;
                pos.method_10100(0, -1, 0);
            } else if (firstCheck) {
                world.method_8652(pos, creepBlock.method_9564(), 3);
                firstCheck = false;
                pos.method_10100(0, -1, 0);
            } else {
                break;
            }
        }
    }

    /**
     * Templates missing from the manager are skipped silently; each one found is placed with both
     * position and pivot at origin plus the piece offset, using flag 3.
     */
    public void place(class_3218 world, class_2338 origin) {
        class_3485 manager = world.method_14183();
        for (StructurePiece piece : getPieces()) {
            manager.method_15094(piece.id).ifPresent(template ->
                    template.method_15172(
                            world,
                            origin.method_10069(piece.dx, piece.dy, piece.dz),
                            origin.method_10069(piece.dx, piece.dy, piece.dz),
                            new class_3492()
                                    .method_16184(class_3793.field_16718),
                            world.method_8409(),
                            3
                    )
            );
        }
    }

    /**
     * Names one template and its offset from the structure origin.
     */
    protected static class StructurePiece {
        public final class_2960 id;
        public final int dx;
        public final int dy;
        public final int dz;

        public StructurePiece(String namespace, String path, int dx, int dy, int dz) {
            this.id = new class_2960(namespace, path);
            this.dx = dx;
            this.dy = dy;
            this.dz = dz;
        }
    }

    /**
     * Checks start itself first and then each block below it, down to startY - maxDrop inclusive
     * and stopping above the world bottom; returns null if none is solid. For start y 80 and
     * maxDrop 100, that is down to y -20. The returned object is the mutable scanning position
     * itself.
     */
    public class_2338 findBuildSurface(class_3218 world, class_2338 start, int maxDrop) {
        class_2338.class_2339 pos = start.method_25503();
        int startY = start.method_10264();
        while (pos.method_10264() >= startY - maxDrop && pos.method_10264() > world.method_31607()) {
            if (world.method_8320(pos).method_26212(world, pos)) {
                return pos;
            }
            pos.method_10100(0, -1, 0);
        }
        return null;
    }
}

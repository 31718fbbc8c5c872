/*
 * Builds Zerg buildings into a server world by stamping template pieces and shaping creep terrain
 * around a width × length × height footprint. Subclasses supply the piece list and an id. place
 * loads each piece's template and stamps it at the origin plus that piece's offset. fillFoundation
 * lays a creep layer one block under the footprint and fills each column down to solid ground.
 * generateCreepSkirt finds solid ground below the origin and lays up to sixteen widening rings of
 * creep, each one block lower than the last; for the id "hatchery" it then clears air above a ring
 * pattern that rises outward. The id string also selects the raised foundation and skirt for
 * "hydralisk_den", and it is the key for the shared preset lookup.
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

    protected final int width;
    protected final int length;
    protected final int height;
    /**
     * Passed to findBuildSurface as maxDrop, so it limits how many blocks below the origin the
     * skirt's surface search looks.
     */
    protected final int maxTerrainSlope;
    protected final class_2248 creepBlock;

    /**
     * Only exposed through getCoreOffset; nothing in this class reads it.
     */
    protected final class_2338 coreOffset;
    protected final class_2382 buildOffset;

    public ZergStructure(
            int width,
            int length,
            int height,
            int maxTerrainSlope,
            class_2248 creepBlock,
            class_2338 coreOffset,
            class_2382 buildOffset
    ) {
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

    // Structure piece definition
    protected static class StructurePiece {
        /**
         * Identifier built from namespace and path; place uses it to look up the template in the
         * server's template manager.
         */
        public final class_2960 id;

        // Relative offset vector definitions
        public final int dx;
        public final int dy;
        public final int dz;

        public StructurePiece(
                String namespace,
                String path,
                int dx,
                int dy,
                int dz
        ) {
            this.id =
                    new class_2960(
                            namespace,
                            path
                    );

            this.dx = dx;
            this.dy = dy;
            this.dz = dz;
        }
    }

    // Get correct structure pieces based on each child structure class
    protected abstract StructurePiece[] getPieces();

    // Unique identifier used to load the Structure Preset for this building
    public abstract String getId();

    /**
     * Loads this structure's preset data
     * from the shared preset registry
     */
    public ZergStructurePresets.ZergStructurePreset getPreset() {
        return ZergStructurePresets.get(getId());
    }

    public void fillFoundation(
            class_3218 world,
            class_2338 origin
    ) {

        // The foundation layer sits one block below the origin, under the structure's first block
        // layer.
        int baseY = origin.method_10264() - 1;
        
        // Hydralisk den exception ( + 1 raises the foundation by 1 block )
        if (getId().equals("hydralisk_den")) {
            baseY += 1;
        }

        // x runs along width and z along length from the origin corner, so the footprint covers
        // origin to origin + (width-1, length-1).
        for (int x = 0; x < width; x++) {

            for (int z = 0; z < length; z++) {

                int worldX = origin.method_10263() + x;
                int worldZ = origin.method_10260() + z;

                // Place primary creep foundation
                class_2338 start =
                        new class_2338(
                                worldX,
                                baseY,
                                worldZ
                        );

                // The top foundation block is set whatever was there before, including solid
                // blocks.
                world.method_8501(
                        start,
                        creepBlock.method_9564()
                );

                // Mutable vertical column support fill (downwards)
                class_2338.class_2339 pos = start.method_25503().method_10100(0, -1, 0);

                // Fills the column below the foundation until a solid block or the world bottom.
                // Example: origin y 70 gives baseY 69; with ground solid at 65, creep fills 68, 67
                // and 66 and stops at 65.
                while (pos.method_10264() > world.method_31607()) {
                    class_2680 existingState =
                            world.method_8320(pos);

                    if (
                            existingState.method_26212(
                                    world,
                                    pos
                            )
                    ) {
                        break;
                    }

                    world.method_8501(
                            pos,
                            creepBlock.method_9564()
                    );

                    pos.method_10100(0, -1, 0);
                }
            }
        }
    }

    public void generateCreepSkirt(
            class_3218 world,
            class_2338 origin
    ) {

        // If no solid block lies within maxTerrainSlope blocks below the origin, findBuildSurface
        // returns null and no skirt is placed.
        class_2338 surface =
                findBuildSurface(
                        world,
                        origin,
                        maxTerrainSlope
                );

        if (surface == null) return;

        int baseY = surface.method_10264();
        int maxSkirtLength = 16; // Maximum number of skirt rings around the structure
        
        // Hydralisk den exception: skirt starts one block higher
        if (getId().equals("hydralisk_den")) {
            baseY += 1;
        }

        // Ring step lies step blocks outside the footprint at y = baseY - step, so the skirt
        // slopes down one block per ring.
        for (int step = 1; step <= maxSkirtLength; step++) {

            int y = baseY - step;

            // Longitudinal parallel grid lanes
            for (int i = -step; i < width + step; i++) {

                // North boundary row
                placeCreepColumn(
                        world,
                        origin.method_10263() + i,
                        y,
                        origin.method_10260() - step
                );

                // South boundary row
                placeCreepColumn(
                        world,
                        origin.method_10263() + i,
                        y,
                        origin.method_10260() + length - 1 + step
                );
            }

            // Latitudinal parallel grid lanes
            for (int i = -step + 1; i < length - 1 + step; i++) {

                // West boundary row
                placeCreepColumn(
                        world,
                        origin.method_10263() - step,
                        y,
                        origin.method_10260() + i
                );

                // East boundary row
                placeCreepColumn(
                        world,
                        origin.method_10263() + width - 1 + step,
                        y,
                        origin.method_10260() + i
                );
            }
        }
        
        // Protection Box Exception for Zerg Hatchery
        if (getId().equals("hatchery")) {
            // Uses the surface-based baseY computed above, so the cleared region lines up with the
            // creep skirt.
            generateAirSkirt(world, origin, baseY, maxSkirtLength);
        }
    }

    /**
     * Walks the same ring geometry as the creep skirt, but each ring's cleared floor is step
     * blocks above baseY instead of below it.
     */
    private void generateAirSkirt(class_3218 world, class_2338 origin, int baseY, int maxSkirtLength) {
        // Forms protection walls mirroring the terrain's slope
        for (int step = 1; step <= maxSkirtLength; step++) {
            // The cleared floor rises one block per step outward
            int slopeFloorY = baseY + step; 
            
            // Hydralisk den exception matches the raised placement skirt
            if (getId().equals("hydralisk_den")) {
                baseY += 1;
            }

            // Longitudinal walls matching the slope angle
            for (int i = -step; i < width + step; i++) {
                // First call clears the north row; second call clears the south row.
                excavateAirColumn(world, origin.method_10263() + i, slopeFloorY, origin.method_10260() - step, baseY);
                excavateAirColumn(world, origin.method_10263() + i, slopeFloorY, origin.method_10260() + length - 1 + step, baseY);
            }

            // Latitudinal walls matching the slope angle
            for (int i = -step + 1; i < length - 1 + step; i++) {
                // West and east rows skip the corners, as in the creep skirt.
                excavateAirColumn(world, origin.method_10263() - step, slopeFloorY, origin.method_10260() + i, baseY);
                excavateAirColumn(world, origin.method_10263() + width - 1 + step, slopeFloorY, origin.method_10260() + i, baseY);
            }
        }
    }

    /**
     * Clears one column from slopeFloorY up to baseY + height inclusive.
     */
    private void excavateAirColumn(class_3218 world, int x, int slopeFloorY, int z, int baseY) {
        // Example: baseY 64 and height 10 give 74. Step 1 clears 65 to 74, and step 10 has its
        // floor at 74, so the method returns and clears nothing for that ring.
        int maxClearanceY = baseY + height;
        class_2338.class_2339 pos = new class_2338.class_2339();
        
        // The wall should span up to the buildable height
        // Do not generate if the wall itself steps up beyond the max building height (creates an overhang)
        if (slopeFloorY >= maxClearanceY) return;

        for (int y = slopeFloorY; y <= maxClearanceY; y++) {
            pos.method_10103(x, y, z);
            class_2680 state = world.method_8320(pos);
            // Clear blocks that are not air or still fluid to leave a clean boundary
            if (!state.method_26215() && !world.method_8316(pos).method_15771()) {
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            }
            
            if (!state.method_26215() && !world.method_8316(pos).method_15771()) {
               world.method_8652(pos, class_2246.field_10124.method_9564(), 3); 
            }
        }
    }

    /**
     * Fills a column with creep from startY downward. Non-solid blocks are replaced and the walk
     * continues. If the very first block is solid, it is replaced once and the walk continues. A
     * solid block met after that stops the walk and is kept.
     */
    private void placeCreepColumn(
            class_3218 world,
            int x,
            int startY,
            int z
    ) {

        class_2338.class_2339 pos =
                new class_2338.class_2339(
                        x,
                        startY,
                        z
                );

        // Only the starting position may turn a solid block into creep. After the first step a
        // solid block ends the column.
        boolean firstCheck = true;

        // Example: air at 63 and 62 over stone at 61, starting at 63, puts creep at 63 and 62 and
        // leaves the stone.
        while (pos.method_10264() > world.method_31607()) {

            class_2680 state = world.method_8320(pos);

            // Keep filling downward through non-solid blocks for organic cliff filling
            if (
                    !state.method_26212(
                            world,
                            pos
                    )
            ) {
                world.method_8652(
                        pos,
                        creepBlock.method_9564(),
                        3
                );

                firstCheck = false;
                pos.method_10100(0, -1, 0);
            } else {
                // If it's the first check and the surface is already solid, place surface creep
                if (firstCheck) {
                    world.method_8652(
                            pos,
                            creepBlock.method_9564(),
                            3
                    );
                    firstCheck = false;
                    pos.method_10100(0, -1, 0);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Places every piece returned by getPieces, in order. A piece whose template id is unknown is
     * skipped silently by ifPresent.
     */
    public void place(
            class_3218 world,
            class_2338 origin
    ) {

        class_3485 manager =
                world.method_14183();

        for (
                StructurePiece piece : getPieces()
        ) {

            // The same offset position serves as both placement position and pivot. The processor
            // drops structure blocks from the template, and flags 3 sends block updates and client
            // sync.
            manager.method_15094(
                            piece.id
                    )
                    .ifPresent(
                            template ->
                                    template.method_15172(
                                            world,
                                            origin.method_10069(
                                                    piece.dx,
                                                    piece.dy,
                                                    piece.dz
                                            ),
                                            origin.method_10069(
                                                    piece.dx,
                                                    piece.dy,
                                                    piece.dz
                                            ),
                                            new class_3492()
                                            .method_16184(class_3793.field_16718),
                                            world.method_8409(),
                                            3
                                    )
                    );
        }
    }

    /**
     * Scans down from start inclusive to start - maxDrop inclusive, staying above the world
     * bottom, and returns the first solid position. Example: start y 70 with maxDrop 8 checks 70
     * down to 62. It returns null if nothing is solid. The result is the mutable position used for
     * the scan.
     */
    public class_2338 findBuildSurface(
            class_3218 world,
            class_2338 start,
            int maxDrop
    ) {

        class_2338.class_2339 pos = start.method_25503();

        int startY = start.method_10264();

        while (
                pos.method_10264() >=
                        startY - maxDrop
                        && pos.method_10264() >
                        world.method_31607()
        ) {

            class_2680 state =
                    world.method_8320(
                            pos
                    );

            if (
                    state.method_26212(
                            world,
                            pos
                    )
            ) {
                return pos;
            }

            pos.method_10100(0, -1, 0);
        }

        return null;
    }
}

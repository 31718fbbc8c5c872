package com.calmera.structures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calmera.ConsoleHarness;
import com.calmera.block.ModBlocks;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import java.util.List;
import java.nio.file.Files;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class HatcheryBehaviorTest {

    @Test
    void creepCoversGroundLogsAndLeavesButNotExcludedBlocksAndRemembersWhatWasThere() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-creep"));
        class_3218 world = console.world();
        class_2338 core = InitialHatcheryTest.cores(world).get(0).method_24515();
        // The foundation's east rim is core.x + 24 on the grass layer (y 64, core y - 2).
        class_2338 grass = core.method_10069(27, -2, 6);
        class_2338 log = core.method_10069(25, -1, 0);
        class_2338 leaves = core.method_10069(25, -1, 3);
        // Out of the creep's reach: only the leaves' decay can turn it.
        class_2338 logOnLeaves = leaves.method_10084();
        class_2338 bedrock = core.method_10069(25, -2, -3);
        world.method_8652(log, class_2246.field_10431.method_9564(), 3);
        world.method_8652(leaves, class_2246.field_10503.method_9564(), 3);
        world.method_8652(logOnLeaves, class_2246.field_10431.method_9564(), 3);
        world.method_8652(bedrock, class_2246.field_9987.method_9564(), 3);

        console.type("tick 300");
        assertTrue(world.method_8320(grass).method_27852(ModBlocks.CREEP_BLOCK));
        assertTrue(world.method_8320(log).method_27852(ModBlocks.CREEPIFIED_LOG));
        // Leaves became leaf_decay_block, which creepified the log above and cleared itself.
        assertTrue(world.method_8320(leaves).method_26215());
        assertTrue(world.method_8320(logOnLeaves).method_27852(ModBlocks.CREEPIFIED_LOG));
        // bedrock is in calmera:no_creep_spread; the creep went on past it.
        assertTrue(world.method_8320(bedrock).method_27852(class_2246.field_9987));
        assertTrue(world.method_8320(bedrock.method_10078()).method_27852(ModBlocks.CREEP_BLOCK));

        // CreepStorage kept the grass: breaking the creep puts it back.
        world.method_22352(grass, false);
        assertTrue(world.method_8320(grass).method_27852(class_2246.field_10219));
        console.stop();
    }

    @Test
    void larvaComeEvery1800TicksAndDestructionTakesBackSupplyAndCollapses() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-larva"));
        class_3218 world = console.world();
        StructureCoreEntity core = InitialHatcheryTest.cores(world).get(0);
        class_2338 pos = core.method_24515();
        class_238 near = new class_238(pos).method_1014(40);

        console.type("tick 1");
        List<LarvaEntity> larvae = world.method_8390(LarvaEntity.class, near, l -> true);
        assertEquals(1, larvae.size());
        // Centre (core + 17 up) + (0, -15, 2).
        assertEquals(pos.method_10069(0, 2, 2), larvae.get(0).method_24515());
        // With no drones, the AI's safeguard morphs that larva into a drone egg.
        console.type("tick 1788");
        assertEquals(0, world.method_8390(LarvaEntity.class, near, l -> true).size());
        console.type("tick 12");
        assertEquals(1, world.method_8390(LarvaEntity.class, near, l -> true).size());

        ZergPersistentState state = ZergPersistentState.get(world.method_8503());
        int maxSupply = state.getMaxSupply();
        class_2338 wall = pos.method_10069(22, 4, 6); // the east wall, above the open passage
        assertTrue(world.method_8320(wall).method_27852(ModBlocks.ZERG_STRUCTURE_BLACK_CHITIN_BLOCK));
        core.method_5643(world.method_48963().method_48802(world.method_18456().get(0)), 1.0e7f);
        assertEquals(maxSupply - 8, state.getMaxSupply());
        assertTrue(core.method_31481());
        assertTrue(world.method_8320(wall).method_26215());
        console.stop();
    }
}

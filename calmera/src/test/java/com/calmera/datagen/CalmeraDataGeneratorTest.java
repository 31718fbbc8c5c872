/*
 * Runs datagen for calmera into a temp folder and checks the generated files. There must be
 * exactly five block loot tables for the deadwood family, with the planks table naming its own
 * block. Each of the five blocks needs a blockstate and a block model. The stripped log's x-axis
 * state must use a horizontal model, and the planks model must have cube_all as its parent.
 */
package com.calmera.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.Launcher;
import org.junit.jupiter.api.Test;

class CalmeraDataGeneratorTest {

    @Test
    void theDatagenRunWritesTheDeadwoodLootTablesAndModels() throws Exception {
        System.setProperty(FabricLoader.RUN_DIR_PROPERTY, Files.createTempDirectory("calmera-datagen-run").toString());
        Path out = Files.createTempDirectory("calmera-datagen");
        Launcher.runDatagen(out, "calmera");

        List<String> blocks = List.of("deadwood_log", "deadwood_planks", "deadwood_wood", "stripped_deadwood_log", "stripped_deadwood_wood");
        try (Stream<Path> tables = Files.list(out.resolve("data/calmera/loot_tables/blocks"))) {
            // The file names are sorted, and the blocks list is already in alphabetical order, so
            // any extra, missing or renamed table breaks the equality.
            assertEquals(blocks.stream().map(b -> b + ".json").toList(), tables.map(p -> p.getFileName().toString()).sorted().toList());
        }
        String planksTable = Files.readString(out.resolve("data/calmera/loot_tables/blocks/deadwood_planks.json"));
        assertTrue(planksTable.contains("\"name\": \"calmera:deadwood_planks\""), planksTable);

        for (String block : blocks) {
            assertTrue(Files.exists(out.resolve("assets/calmera/blockstates/" + block + ".json")), block);
            assertTrue(Files.exists(out.resolve("assets/calmera/models/block/" + block + ".json")), block);
        }
        String log = Files.readString(out.resolve("assets/calmera/blockstates/stripped_deadwood_log.json"));
        // The axis=x state must point at the separate _horizontal model.
        assertTrue(log.contains("\"axis=x\"") && log.contains("calmera:block/stripped_deadwood_log_horizontal"), log);
        String planks = Files.readString(out.resolve("assets/calmera/models/block/deadwood_planks.json"));
        // The cube_all parent gives the planks one texture on every face.
        assertTrue(planks.contains("\"parent\": \"minecraft:block/cube_all\""), planks);
    }
}

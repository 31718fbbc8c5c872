/*
 * Points the Fabric run directory at a temp folder and checks that ZergConfig.load writes
 * config/brood.json with defaults. A second load must then read an edited WORLD_RADIUS of 320
 * back, while WARNING_DISTANCE keeps its value of 25.
 */
package com.calmera.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

class ZergConfigTest {

    @Test
    void writesDefaultsThenReadsAChangedValueBack() throws Exception {
        Path runDir = Files.createTempDirectory("calmera-config");
        // The property is set before load, and the file is then expected under config in that
        // directory.
        System.setProperty(FabricLoader.RUN_DIR_PROPERTY, runDir.toString());
        Path file = runDir.resolve("config").resolve("brood.json");

        ZergConfig.load();
        assertTrue(Files.exists(file));
        String written = Files.readString(file);
        assertTrue(written.contains("\"WORLD_RADIUS\": 500"), written);
        assertTrue(written.contains("\"disableZergAttackKnockback\": true"), written);

        // Only the WORLD_RADIUS text is replaced, so every other value written by the first load
        // stays in the file.
        Files.writeString(file, written.replace("\"WORLD_RADIUS\": 500", "\"WORLD_RADIUS\": 320"));
        ZergConfig.load();
        assertEquals(320, ZergConfig.INSTANCE.WORLD_RADIUS);
        assertEquals(25, ZergConfig.INSTANCE.WARNING_DISTANCE);
    }
}

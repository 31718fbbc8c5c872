/*
 * Loads and stores one numeric setting, MAX_LIVES, in the JSON file brood.json inside the Fabric
 * config directory, and also holds fixed world-size constants. load must run before anything reads
 * INSTANCE or calls save: it either parses the existing file or writes a default one. Gson skips
 * static fields, so only MAX_LIVES appears in the file.
 */
package com.calmera.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ZergConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads, so every load and save uses the same file.
     */
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("brood.json");

    public static final int WORLD_RADIUS = 500;
    public static final int WARNING_DISTANCE = 25;
    public static final int VOID_OCEAN_DEPTH = 40;
    public static final int SLOPE_WIDTH = 512;

    // ===== Config values (editable in config/brood.json) =====
    public int MAX_LIVES = 100;

    /**
     * Stays null until load has run.
     */
    public static ZergConfig INSTANCE;

    /**
     * A read failure is rethrown as RuntimeException and not replaced by defaults. Keys missing
     * from the file keep the field's initial value of 100.
     */
    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                INSTANCE = GSON.fromJson(Files.readString(CONFIG_PATH), ZergConfig.class);
            } catch (IOException e) {
                throw new RuntimeException("Failed to load Brood config", e);
            }
        } else {
            INSTANCE = new ZergConfig();
            // Writes the defaults at once, so the next load finds a file.
            save();
        }
    }

    /**
     * Serializes whatever INSTANCE holds at call time, overwriting the whole file.
     */
    public static void save() {
        try {
            Files.writeString(CONFIG_PATH, GSON.toJson(INSTANCE));
        } catch (IOException e) {
            throw new RuntimeException("Failed to save Brood config", e);
        }
    }
}

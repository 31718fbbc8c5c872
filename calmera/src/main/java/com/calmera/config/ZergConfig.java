/*
 * Holds mod settings as public instance fields on one static INSTANCE, read from and written to
 * brood.json in the Fabric config directory with a pretty-printing Gson. load replaces INSTANCE
 * from the file, or writes defaults when the file is missing; any I/O failure in either direction
 * is rethrown as a RuntimeException.
 */
package com.calmera.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ZergConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("brood.json");

    // ---- Config options ----
    public int WORLD_RADIUS = 500;
    public int WARNING_DISTANCE = 25;
    public int VOID_OCEAN_DEPTH = 23;
    public int MAX_LIVES = 100;
    public boolean disableZergAttackKnockback = true;
    public boolean disableVanillaMobKnockback = false;
    public boolean disablePlayerKnockback = false;
    /** In blocks; ZergLodManager measures its detail bands in multiples of it. */
    public int zergSimulationDistance = 64;


    /**
     * Gson skips static fields by default, so GSON, CONFIG_PATH and INSTANCE never appear in the
     * saved file.
     */
    public static ZergConfig INSTANCE = new ZergConfig();

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                // Gson builds the object through the no-argument constructor, so options missing
                // from the JSON keep their declared defaults.
                INSTANCE = GSON.fromJson(Files.readString(CONFIG_PATH), ZergConfig.class);
            } catch (IOException e) {
                throw new RuntimeException("Failed to load Brood config", e);
            }
        } else {
            INSTANCE = new ZergConfig();
            save();
        }
    }

    public static void save() {
        try {
            Files.writeString(CONFIG_PATH, GSON.toJson(INSTANCE));
        } catch (IOException e) {
            throw new RuntimeException("Failed to save Brood config", e);
        }
    }
}

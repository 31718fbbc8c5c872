// Stand-in for Minecraft 1.20.1's MinecraftServer.
package net.minecraft.server;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_3485;
import net.minecraft.class_60;
import net.minecraft.class_7157;

/**
 * A server with one world, the overworld, saved in the run folder. The launcher drives it:
 * {@link #start()}, then {@link #addPlayer}, {@link #tick()} as often as wanted, {@link #save()},
 * and {@link #stop()} (which saves).
 */
public class MinecraftServer {
    private final Path runDirectory;
    private final long seed;
    private final class_3324 playerManager = new class_3324(this);
    private final class_3485 structureTemplateManager = new class_3485();
    private final class_60 lootManager = new class_60();
    private class_3218 overworld;
    private class_2170 commandManager;
    private int ticks;
    private boolean running;

    public MinecraftServer(Path runDirectory, long seed) {
        this.runDirectory = runDirectory;
        this.seed = seed;
    }

    /** The folder the world is saved in: {@code <run>/world}. */
    public File getSaveDirectory() {
        return runDirectory.resolve("world").toFile();
    }

    /**
     * Opens the overworld (loading what {@link #save()} wrote before, entities included), then fires
     * SERVER_STARTING, builds the command manager (which fires the command registration) and fires
     * SERVER_STARTED.
     */
    public void start() {
        if (running) {
            return;
        }
        overworld = new class_3218(this, getSaveDirectory(), seed);
        overworld.loadEntities();
        running = true;
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        commandManager = new class_2170(class_2170.class_5364.field_25420, new class_7157() {
        });
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public boolean isRunning() {
        return running;
    }

    /** One server tick: START_SERVER_TICK, the tick count goes up, the overworld's tick, END_SERVER_TICK (which sees the new count). */
    public void tick() {
        if (!running) {
            throw new IllegalStateException("The server is not running");
        }
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        ticks++;
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /**
     * Runs a task on the server's thread. Client and server share the launcher's one thread, so every caller is
     * already on it and the task runs at once, as the game runs a task handed to it on its own thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /** The player joins the server and the overworld (see {@link class_3324#method_14570}). */
    public void addPlayer(class_3222 player) {
        playerManager.method_14570(player);
    }

    /** Saves the overworld: its level.dat and its persistent states. */
    public void save() {
        if (overworld != null) {
            overworld.save();
        }
    }

    /** Fires SERVER_STOPPING, lets the players leave, saves and stops. */
    public void stop() {
        if (!running) {
            return;
        }
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (class_3222 player : playerManager.method_14571()) {
            playerManager.method_14611(player);
        }
        save();
        running = false;
    }

    public class_2170 method_3734() { // getCommandManager
        return commandManager;
    }

    public class_3324 method_3760() { // getPlayerManager
        return playerManager;
    }

    public class_3218 method_30002() { // getOverworld
        return overworld;
    }

    public Iterable<class_3218> method_3738() { // getWorlds
        return overworld == null ? List.of() : List.of(overworld);
    }

    public int method_3780() { // getTicks
        return ticks;
    }

    public class_3485 method_27727() { // getStructureTemplateManager
        return structureTemplateManager;
    }

    public class_60 method_3857() { // getLootManager
        return lootManager;
    }
}

/*
 * Wraps a Launcher booted on a run folder. The constructor, type and stop all run through capture,
 * which swaps System.out for a buffer so the text printed during that one call comes back as the
 * output. The finally block restores System.out even if the action throws and then echoes the
 * buffer to the real console. world and spawn reach through the launcher's server, so they work
 * only after the constructor has returned.
 */
package com.calmera;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_3218;

/** Boots the stand-in launcher in-process on a run folder and returns what each console line printed. */
public final class ConsoleHarness {
    private final Launcher launcher;

    public ConsoleHarness(Path runDir) {
        // Only the launcher is kept; the text printed while booting is echoed but not returned.
        launcher = capture(() -> new Launcher(runDir)).result;
    }

    public String type(String line) {
        // Returns only what the launcher printed while handling this one line, which is what the
        // tests search for expected text.
        return capture(() -> launcher.handle(line)).output;
    }

    public String stop() {
        return capture(() -> {
            launcher.stop();
            return null;
        }).output;
    }

    /** Puts a new entity of the type into the overworld at x y z, facing south. */
    public <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T entity = type.method_5883(world());
        entity.method_5808(x, y, z, 0, 0);
        world().method_8649(entity);
        return entity;
    }

    public class_3218 world() {
        return launcher.getServer().method_30002();
    }

    /**
     * Pairs an action's return value with the text it printed.
     */
    private record Captured<T>(T result, String output) {}

    private static <T> Captured<T> capture(java.util.function.Supplier<T> action) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            T result = action.get();
            return new Captured<>(result, buffer.toString(StandardCharsets.UTF_8));
        } finally {
            System.setOut(original);
            // Echoing after the restore keeps the full log on the console while each caller still
            // gets only its own slice.
            original.print(buffer.toString(StandardCharsets.UTF_8));
        }
    }
}

package com.calmera;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import net.fabricmc.loader.launch.Launcher;

/** Boots the stand-in launcher in-process on a run folder and returns what each console line printed. */
final class ConsoleHarness {
    private final Launcher launcher;

    ConsoleHarness(Path runDir) {
        launcher = capture(() -> new Launcher(runDir)).result;
    }

    String type(String line) {
        return capture(() -> launcher.handle(line)).output;
    }

    String stop() {
        return capture(() -> {
            launcher.stop();
            return null;
        }).output;
    }

    Launcher launcher() {
        return launcher;
    }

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
            original.print(buffer.toString(StandardCharsets.UTF_8));
        }
    }
}

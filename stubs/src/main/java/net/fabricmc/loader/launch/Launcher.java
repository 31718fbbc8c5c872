// Stand-in for Fabric Loader's launcher and the game's console: finds the mods through their fabric.mod.json, calls
// their entrypoints, runs the stand-in server with one player and its client, and reads console lines.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private static boolean modsInitialized;

    private final MinecraftServer server;
    private final class_3222 player;
    private final class_310 client;

    /**
     * Starts the server in the run folder (the mods' main and client entrypoints and the client's resource load run
     * once per process), lets Player join the server, and the client join as Player.
     */
    public Launcher(Path runDir) {
        System.setProperty(FabricLoader.RUN_DIR_PROPERTY, runDir.toAbsolutePath().toString());
        initializeMods();
        server = new MinecraftServer(runDir.toAbsolutePath(), 0L);
        server.start();
        player = new class_3222(server.method_30002(), "Player");
        player.setPermissionLevel(4);
        player.method_5814(0.5, server.method_30002().method_8624(net.minecraft.class_2902.class_2903.field_13202, 0, 0), 0.5);
        server.addPlayer(player);
        client = class_310.method_1551();
        client.joinWorld(server.method_3760().getHandler(player));
    }

    public static void main(String[] args) throws Exception {
        if (!(Launcher.class.getClassLoader() instanceof MixinClassLoader)) { // re-entered with the mixins applied
            Class.forName(Launcher.class.getName(), true, MixinClassLoader.get()).getMethod("main", String[].class).invoke(null, (Object) args);
            return;
        }
        if (System.getProperty("fabric-api.datagen") != null) {
            runDatagen(Paths.get(System.getProperty("fabric-api.datagen.output-dir")), System.getProperty("fabric-api.datagen.modid"));
            return;
        }
        Path runDir = Paths.get(args.length > 0 ? args[0] : System.getProperty(FabricLoader.RUN_DIR_PROPERTY, "run"));
        Files.createDirectories(runDir);
        Launcher launcher = new Launcher(runDir);
        launcher.run(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    }

    /** Reads lines until {@code stop} or the end of input, then stops the server (which saves the world). */
    public void run(Reader input) throws IOException {
        BufferedReader reader = new BufferedReader(input);
        String line;
        while ((line = reader.readLine()) != null) {
            if (!handle(line.trim())) {
                break;
            }
        }
        stop();
    }

    /**
     * Fabric's datagen run (-Dfabric-api.datagen): the mods start, then each fabric-datagen entrypoint fills a generator
     * that writes the generated resources under outputDir; no server starts.
     */
    public static void runDatagen(Path outputDir, String modId) {
        initializeMods();
        for (String className : entrypoints("fabric-datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator(outputDir, modId);
            try {
                ((DataGeneratorEntrypoint) Class.forName(className).getDeclaredConstructor().newInstance()).onInitializeDataGenerator(generator);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start entrypoint " + className, e);
            }
            generator.run();
        }
    }

    /** Runs one console line; returns false for {@code stop}. */
    public boolean handle(String line) {
        if (line.isEmpty()) {
            return true;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "stop":
                return false;
            case "tick":
                int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < n; i++) {
                    server.tick();
                    client.tick();
                    client.render();
                }
                System.out.println("Ticked " + n + " (server tick " + server.method_3780() + ")");
                return true;
            case "entities":
                printEntities(words.length > 1 ? words[1] : null);
                return true;
            case "key":
                class_304 key = words.length > 1 ? client.field_1690.getKeyBinding(words[1]) : null;
                if (key == null) {
                    System.out.println("Unknown key binding: " + (words.length > 1 ? words[1] : "(none)"));
                } else {
                    client.pressKey(key);
                    System.out.println("Pressed " + words[1] + " for the next tick");
                }
                return true;
            case "hud":
                printHud();
                return true;
            default:
                if (line.startsWith("/")) {
                    server.method_3734().method_44252(class_2168.forPlayer(player, 4), line);
                } else {
                    System.out.println("Unknown console verb: " + words[0]);
                }
                return true;
        }
    }

    public void stop() {
        client.disconnect();
        server.stop();
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** The text the last HUD frame drew, one line each in draw order (formatting codes left out), then the count of fills. */
    private void printHud() {
        class_332 frame = client.getLastFrame();
        if (frame == null) {
            System.out.println("No HUD frame yet");
            return;
        }
        int fills = 0;
        int texts = 0;
        for (class_332.Drawn drawn : frame.getDrawn()) {
            if (drawn.kind().equals("text")) {
                texts++;
                System.out.printf("text at %d %d: %s%n", drawn.x(), drawn.y(), class_327.stripFormatting(drawn.text()));
            } else if (drawn.kind().equals("fill")) {
                fills++;
            }
        }
        System.out.println("HUD: " + texts + " texts, " + fills + " fills");
    }

    private void printEntities(String type) {
        Map<String, Integer> counts = new TreeMap<>();
        for (class_1297 entity : server.method_30002().method_27909()) {
            String id = class_7923.field_41177.method_10221(entity.method_5864()).toString();
            if (type != null && !id.equals(type) && !id.endsWith(":" + type)) {
                continue;
            }
            counts.merge(id, 1, Integer::sum);
            if (type != null) {
                System.out.printf("%s at %.1f %.1f %.1f%n", id, entity.method_23317(), entity.method_23318(), entity.method_23321());
            }
        }
        counts.forEach((id, count) -> System.out.println(count + " " + id));
        System.out.println("Total: " + counts.values().stream().mapToInt(Integer::intValue).sum());
    }

    /**
     * Reads every fabric.mod.json on the class path and calls its main entrypoints, then its client entrypoints, then
     * runs the client's resource load; once per process.
     */
    private static synchronized void initializeMods() {
        if (modsInitialized) {
            return;
        }
        modsInitialized = true;
        for (String className : entrypoints("main")) {
            try {
                ((ModInitializer) Class.forName(className).getDeclaredConstructor().newInstance()).onInitialize();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start entrypoint " + className, e);
            }
        }
        class_310 client = class_310.method_1551();
        for (String className : entrypoints("client")) {
            try {
                ((ClientModInitializer) Class.forName(className).getDeclaredConstructor().newInstance()).onInitializeClient();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start entrypoint " + className, e);
            }
        }
        client.reloadResources();
    }

    static List<String> entrypoints(String key) {
        List<String> classes = new ArrayList<>();
        try {
            Enumeration<URL> files = Launcher.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    JsonObject points = json.getAsJsonObject("entrypoints");
                    if (points != null && points.has(key)) {
                        for (JsonElement entry : points.getAsJsonArray(key)) {
                            classes.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return classes;
    }
}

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
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.MerchantScreenHandler;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1914;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_572;
import net.minecraft.class_746;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.joml.AxisAngle4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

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
        // Fabric Loader takes its game folder from the launch arguments, but here
        // FabricLoader.getGameDir reads this property. It has to be set before initializeMods, or
        // a mod asking for its config folder during onInitialize would get the default run folder
        // instead of runDir.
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
        // Every fabric-datagen entrypoint on the class path runs, each with a fresh generator that
        // is handed modId. Fabric API instead skips the entrypoints of other mods when
        // fabric-api.datagen.modid is set, so here a second mod's generator also writes under
        // outputDir.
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
                ticks(n);
                System.out.println("Ticked " + n + " (server tick " + server.method_3780() + ")");
                return true;
            case "look":
                look(words);
                return true;
            case "use":
            case "attack":
                hold(words[0].equals("use") ? client.field_1690.field_1904 : client.field_1690.field_1886, words);
                return true;
            case "slot":
                int slot = words.length > 1 ? Integer.parseInt(words[1]) : -1;
                if (slot < 0 || slot > 8) {
                    System.out.println("Usage: slot <0-8>");
                    return true;
                }
                client.pressKey(client.field_1690.field_1852[slot]);
                ticks(1);
                System.out.println("Selected slot " + player.method_31548().field_7545 + ": " + describe(player.method_6047()));
                return true;
            case "swap":
                client.pressKey(client.field_1690.swapHandsKey);
                ticks(1);
                System.out.println("Main hand: " + describe(player.method_6047()) + "; off hand: " + describe(player.method_6079()));
                return true;
            case "inventory":
                printInventory();
                return true;
            case "creative":
                printCreativeTab(words.length > 1 ? words[1] : "");
                return true;
            case "block":
                printBlock(words);
                return true;
            case "screen":
                printScreen();
                return true;
            case "click":
                click(words);
                return true;
            case "close":
                if (player.field_7512 == null) {
                    System.out.println("No screen is open");
                } else {
                    player.method_7346();
                    System.out.println("Closed the screen");
                }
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
            case "camera":
                printCamera();
                return true;
            case "mouse":
                client.field_1729.moveCursor(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                client.render();
                System.out.println("Moved the mouse by " + words[1] + " " + words[2] + " (one frame drawn)");
                return true;
            case "scroll":
                client.field_1729.method_1598(0L, 0.0, Double.parseDouble(words[1]));
                System.out.println("Scrolled " + words[1] + "; hotbar slot " + (client.field_1724.method_31548().field_7545 + 1));
                return true;
            case "render":
                printRender();
                return true;
            default:
                if (line.startsWith("/")) {
                    // The game's server console also runs a command typed without a leading slash.
                    // Here, a line reaches the dispatcher only if it starts with a slash, and it
                    // always runs as the player at permission level 4.
                    server.method_3734().method_44252(class_2168.forPlayer(player, 4), line);
                } else {
                    System.out.println("Unknown console verb: " + words[0]);
                }
                return true;
        }
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client.tick();
            client.render();
        }
    }

    /** Turns the player to face the point from its eyes; the client takes the new look and finds its crosshair target. */
    private void look(String[] words) {
        if (words.length < 4) {
            System.out.println("Usage: look <x y z>");
            return;
        }
        double dx = Double.parseDouble(words[1]) - player.method_23317();
        double dy = Double.parseDouble(words[2]) - player.method_23320();
        double dz = Double.parseDouble(words[3]) - player.method_23321();
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        player.method_36456(yaw);
        player.method_36457(pitch);
        player.method_5847(yaw);
        client.field_1724.syncFromServer();
        client.updateCrosshairTarget();
        System.out.printf("Looking at yaw %.1f pitch %.1f: %s%n", yaw, pitch, describe(client.crosshairTarget));
    }

    /** Holds the key (use or attack) down for n ticks (default 1), then lets it go; the next tick sees it released. */
    private void hold(class_304 key, String[] words) {
        int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
        key.press();
        ticks(n);
        key.method_23481(false);
        System.out.println("Held " + key.method_1431() + " for " + n + " ticks; main hand: " + describe(player.method_6047())
                + "; crosshair: " + describe(client.crosshairTarget));
    }

    private static String describe(class_1799 stack) {
        if (stack.method_7960()) {
            return "(empty)";
        }
        return stack.method_7947() + " " + class_7923.field_41178.method_10221(stack.method_7909()) + (stack.method_7985() ? " " + stack.method_7969() : "");
    }

    private String describe(class_239 hit) {
        if (hit instanceof class_3966 entityHit) {
            class_1297 entity = entityHit.method_17782();
            return class_7923.field_41177.method_10221(entity.method_5864()) + " #" + entity.method_5628();
        }
        if (hit instanceof class_3965 blockHit && hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = blockHit.method_17777();
            return player.method_37908().method_8320(pos) + " at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()
                    + " (" + blockHit.method_17780() + " side)";
        }
        return "nothing in reach";
    }

    /** Each slot with its stack, and under a stack the lines of its tooltip that follow its name. */
    private void printInventory() {
        class_1661 inventory = player.method_31548();
        for (int i = 0; i < 9; i++) {
            System.out.println((i == inventory.field_7545 ? "> " : "  ") + "hotbar " + i + ": " + describe(inventory.method_5438(i)));
            printTooltip(inventory.method_5438(i));
        }
        System.out.println("  off hand: " + describe(player.method_6079()));
        printTooltip(player.method_6079());
        class_1304[] armor = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        String[] names = {"head", "chest", "legs", "feet"};
        for (int i = 0; i < 4; i++) {
            System.out.println("  " + names[i] + ": " + describe(player.method_6118(armor[i])));
            printTooltip(player.method_6118(armor[i]));
        }
        for (int i = 9; i < 36; i++) {
            if (!inventory.method_5438(i).method_7960()) {
                System.out.println("  slot " + i + ": " + describe(inventory.method_5438(i)));
                printTooltip(inventory.method_5438(i));
            }
        }
    }

    private void printTooltip(class_1799 stack) {
        if (stack.method_7960()) {
            return;
        }
        List<class_2561> lines = stack.method_7950(player, class_1836.BASIC);
        for (class_2561 line : lines.subList(1, lines.size())) {
            System.out.println("      " + line.getString());
        }
    }

    /** The creative tab named by its key's path: its title, then its entries as the creative inventory builds them. */
    private void printCreativeTab(String name) {
        List<String> known = new ArrayList<>();
        class_1761 group = null;
        for (class_2960 id : class_7923.ITEM_GROUP.method_10235()) {
            known.add(id.method_12832());
            if (id.method_12832().equals(name)) {
                group = class_7923.ITEM_GROUP.method_10223(id);
            }
        }
        if (group == null) {
            System.out.println("[error] Unknown item group '" + name + "'; known groups: " + String.join(", ", known));
            return;
        }
        List<class_1799> entries = group.buildEntries();
        System.out.println("Creative tab " + group.getDisplayName().getString() + ": " + entries.size() + " entries");
        for (class_1799 stack : entries) {
            System.out.println("  " + describe(stack));
        }
    }

    private void printBlock(String[] words) {
        if (words.length < 4) {
            System.out.println("Usage: block <x y z>");
            return;
        }
        class_2338 pos = new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
        class_2680 state = server.method_30002().method_8320(pos);
        System.out.println(state + " at " + words[1] + " " + words[2] + " " + words[3] + "; fluid "
                + class_7923.field_41173.method_10221(state.method_26227().method_15772()));
    }

    /** The open screen's title, then each slot with its stack (or, for a merchant, each offer) and the cursor's stack. */
    private void printScreen() {
        class_1703 handler = player.field_7512;
        if (handler == null) {
            System.out.println("No screen is open");
            return;
        }
        System.out.println("Screen: " + player.getScreenTitle().getString());
        if (handler instanceof MerchantScreenHandler merchant) {
            for (int i = 0; i < merchant.getRecipes().size(); i++) {
                class_1914 offer = merchant.getRecipes().get(i);
                System.out.println("offer " + i + ": " + describe(offer.method_8246())
                        + (offer.getSecondBuyItem().method_7960() ? "" : " + " + describe(offer.getSecondBuyItem())) + " -> " + describe(offer.method_8250()));
            }
        }
        for (class_1735 slot : handler.field_7761) {
            System.out.println("slot " + slot.field_7874 + ": " + describe(slot.method_7677()));
        }
        System.out.println("cursor: " + describe(handler.getCursorStack()));
    }

    private void click(String[] words) {
        class_1703 handler = player.field_7512;
        int index = words.length > 1 ? Integer.parseInt(words[1]) : -1;
        if (handler == null || index < 0 || index >= handler.field_7761.size()) {
            System.out.println(handler == null ? "No screen is open" : "Usage: click <slot 0-" + (handler.field_7761.size() - 1) + "> [right]");
            return;
        }
        handler.onSlotClick(index, words.length > 2 && words[2].equals("right") ? 1 : 0, player);
        System.out.println("Slot " + index + ": " + describe(handler.method_7611(index).method_7677()) + "; cursor: " + describe(handler.getCursorStack()));
    }

    public void stop() {
        client.disconnect();
        server.stop();
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** The text and textures the last HUD frame drew, one line each in draw order (formatting codes left out), then the counts of texts and fills. */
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
            } else {
                System.out.printf("texture at %d %d: %s %d x %d%n", drawn.x(), drawn.y(), drawn.text(), drawn.width(), drawn.height());
            }
        }
        System.out.println("HUD: " + texts + " texts, " + fills + " fills");
    }

    /** Where the camera is and how it looks, and the same of the player. */
    private void printCamera() {
        class_4184 camera = client.getCamera();
        class_243 pos = camera.getPos();
        System.out.printf(Locale.ROOT, "Camera at %.2f %.2f %.2f, yaw %.1f, pitch %.1f, %s%n", pos.field_1352, pos.field_1351, pos.field_1350,
                camera.getYaw(), camera.getPitch(), camera.method_19333() ? "third person" : "first person");
        class_746 self = client.field_1724;
        System.out.printf(Locale.ROOT, "Player at %.2f %.2f %.2f, yaw %.1f, pitch %.1f%n", self.method_23317(), self.method_23318(), self.method_23321(),
                self.method_36454(), self.method_36455());
    }

    /** What the last frame drew: its entities, each item with its mode, model and transform, and the player model's arms. */
    private void printRender() {
        List<class_1297> rendered = client.field_1769.getRenderedEntities();
        System.out.println("Rendered " + rendered.size() + " entities:");
        for (class_1297 entity : rendered) {
            System.out.printf(Locale.ROOT, "  %s at %.1f %.1f %.1f%n", class_7923.field_41177.method_10221(entity.method_5864()), entity.method_23317(), entity.method_23318(), entity.method_23321());
        }
        for (class_918.Drawn item : client.method_1480().getDrawn()) {
            Vector3f moved = item.transform().getTranslation(new Vector3f());
            AxisAngle4f turned = new AxisAngle4f().set(item.transform().getNormalizedRotation(new Quaternionf()));
            if (turned.angle > Math.PI) {
                turned.set((float) (2 * Math.PI - turned.angle), -turned.x, -turned.y, -turned.z);
            }
            String mode = (item.mode() == class_811.field_4322 || item.mode() == class_811.field_4321 ? "first" : "third") + " person "
                    + (item.mode() == class_811.field_4321 || item.mode() == class_811.field_4323 ? "left" : "right") + " hand";
            System.out.printf(Locale.ROOT, "Item %s, %s: model %s, moved %.3f %.3f %.3f, turned %.1f° about %.3f %.3f %.3f%n",
                    class_7923.field_41178.method_10221(item.stack().method_7909()), mode, item.model(), moved.x, moved.y, moved.z,
                    Math.toDegrees(turned.angle), turned.x, turned.y, turned.z);
        }
        if (rendered.contains(client.field_1724)) {
            class_572<?> model = client.field_1769.playerRenderer.getModel();
            System.out.printf(Locale.ROOT, "Player model: right arm %.5f %.5f %.5f, left arm %.5f %.5f %.5f (pitch yaw roll)%n",
                    model.field_3401.field_3654, model.field_3401.field_3675, model.field_3401.field_3674,
                    model.field_27433.field_3654, model.field_27433.field_3675, model.field_27433.field_3674);
        } else {
            System.out.println("Player model: not drawn");
        }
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
                System.out.printf("%s at %.1f %.1f %.1f%s%s%n", id, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                        entity instanceof class_1309 living ? String.format(" health %.1f/%.1f%s", living.method_6032(), living.method_6063(),
                                living.getStatusEffects().isEmpty() ? "" : " effects " + living.getStatusEffects()) : "",
                        entity instanceof class_1308 mob && mob.method_5968() != null ? " target " + mob.method_5968().method_5477().getString()
                                : entity instanceof class_1542 item ? " " + describe(item.method_6983()) : "");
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
        // Fabric Loader skips client entrypoints in a server environment. Here they always run, in
        // the same process as the server, after every main entrypoint has finished.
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
            // Each fabric.mod.json the class loader can see is read, with no check of
            // schemaVersion, depends or environment. Fabric Loader, by contrast, resolves
            // dependencies before any entrypoint runs, so here a mod with unmet dependencies still
            // starts.
            Enumeration<URL> files = Launcher.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    JsonObject points = json.getAsJsonObject("entrypoints");
                    if (points != null && points.has(key)) {
                        for (JsonElement entry : points.getAsJsonArray(key)) {
                            // An object entry's adapter is ignored and only its value is kept. A
                            // string entry is taken whole as the class name.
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

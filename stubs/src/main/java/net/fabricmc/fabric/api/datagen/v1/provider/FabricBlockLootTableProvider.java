// Stand-in for Fabric API's FabricBlockLootTableProvider: a BlockLootTableGenerator that writes the mod's block loot tables.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_7403;
import net.minecraft.class_7923;

/**
 * Mod blocks given no drop go unreported in this stub, whereas Fabric API fails the run over them
 * when strict validation is enabled.
 */
public abstract class FabricBlockLootTableProvider implements class_2405 {
    protected final FabricDataOutput output;
    /** Block id ("ns:path") to its loot table, in the order the drops were added. */
    private final Map<String, JsonObject> lootTables = new LinkedHashMap<>();

    protected FabricBlockLootTableProvider(FabricDataOutput output) {
        this.output = output;
    }

    /** BlockLootTableGenerator.generate: adds the drops of the mod's blocks. */
    public abstract void method_10379();

    /** BlockLootTableGenerator.addDrop(Block): the block drops its own item, unless an explosion destroys it. */
    public void method_46025(class_2248 block) {
        String blockId = class_7923.field_41175.method_10221(block).toString();
        String itemId = class_7923.field_41178.method_10221(block.method_8389()).toString();

        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", itemId);
        JsonArray entries = new JsonArray();
        entries.add(entry);

        JsonObject condition = new JsonObject();
        condition.addProperty("condition", "minecraft:survives_explosion");
        JsonArray conditions = new JsonArray();
        conditions.add(condition);

        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0);
        pool.addProperty("bonus_rolls", 0.0);
        pool.add("entries", entries);
        pool.add("conditions", conditions);
        JsonArray pools = new JsonArray();
        pools.add(pool);

        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", pools);
        table.addProperty("random_sequence", blockTablePath(blockId).replace("loot_tables/", ""));
        lootTables.put(blockId, table);
    }

    /** "ns:path" to "ns:loot_tables/blocks/path" (the part after data/). */
    private static String blockTablePath(String blockId) {
        int colon = blockId.indexOf(':');
        return blockId.substring(0, colon) + ":loot_tables/blocks/" + blockId.substring(colon + 1);
    }

    /** Writes data/<ns>/loot_tables/blocks/<path>.json for each block given a drop. */
    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        lootTables.clear();
        method_10379();
        try {
            for (Map.Entry<String, JsonObject> table : lootTables.entrySet()) {
                String location = blockTablePath(table.getKey());
                int colon = location.indexOf(':');
                Path file = output.getPath().resolve("data").resolve(location.substring(0, colon))
                        .resolve(location.substring(colon + 1) + ".json");
                // Keys come out in insertion order and Gson's default HTML escaping stays on,
                // whereas Minecraft's data providers write with sorted keys and no HTML escaping.
                byte[] bytes = new GsonBuilder().setPrettyPrinting().create().toJson(table.getValue())
                        .getBytes(StandardCharsets.UTF_8);
                writer.method_10320(file, bytes, Hashing.sha1().hashBytes(bytes));
            }
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
        return CompletableFuture.completedFuture(null);
    }
}

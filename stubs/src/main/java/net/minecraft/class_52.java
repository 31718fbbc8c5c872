// Stand-in for Minecraft 1.20.1's LootTable (class_52).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

/**
 * Pools of weighted item entries, each pool rolled a number of times. Read from a loot table
 * JSON: item and empty entries, set_count functions, and the killed_by_player and random_chance
 * conditions; other functions and conditions are ignored.
 */
public class class_52 {
    public static final class_52 field_948 = new class_52(List.of()); // EMPTY

    private final List<Pool> pools;

    class_52(List<Pool> pools) {
        this.pools = pools;
    }

    /** A table that drops one of the given item. */
    static class_52 ofSingleItem(class_1792 item) {
        return new class_52(List.of(new Pool(1, 1, List.of(new Entry(item, 1, 1, 1, List.of())), List.of())));
    }

    /** Rolls the table with a random seeded by seed and hands each non-empty stack to lootConsumer. */
    public void method_51880(class_8567 parameters, long seed, Consumer<class_1799> lootConsumer) { // generateLoot
        // Minecraft rolls loot with its own random generator, not java.util.Random, so the same
        // seed picks other entries and counts in this stub.
        Random random = new Random(seed);
        for (Pool pool : this.pools) {
            if (!passes(pool.conditions, parameters, random)) {
                continue;
            }
            int rolls = pool.rollsMin + (pool.rollsMax > pool.rollsMin ? random.nextInt(pool.rollsMax - pool.rollsMin + 1) : 0);
            for (int i = 0; i < rolls; i++) {
                List<Entry> candidates = new ArrayList<>();
                int totalWeight = 0;
                for (Entry entry : pool.entries) {
                    if (passes(entry.conditions, parameters, random)) {
                        candidates.add(entry);
                        totalWeight += entry.weight;
                    }
                }
                if (totalWeight <= 0) {
                    continue;
                }
                int pick = random.nextInt(totalWeight);
                for (Entry entry : candidates) {
                    pick -= entry.weight;
                    if (pick < 0) {
                        if (entry.item != null) {
                            int count = entry.countMin + (entry.countMax > entry.countMin ? random.nextInt(entry.countMax - entry.countMin + 1) : 0);
                            if (count > 0) {
                                // Stacks go to lootConsumer at their rolled count. Minecraft's
                                // generateLoot also splits stacks above the item's maximum count,
                                // which this stub does not do.
                                lootConsumer.accept(new class_1799(entry.item, count));
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    private static boolean passes(List<JsonObject> conditions, class_8567 parameters, Random random) {
        for (JsonObject condition : conditions) {
            String type = condition.get("condition").getAsString();
            if (type.equals("minecraft:killed_by_player") && !parameters.contains(class_181.field_1233)) {
                return false;
            }
            if (type.equals("minecraft:random_chance") && random.nextFloat() >= condition.get("chance").getAsFloat()) {
                return false;
            }
        }
        return true;
    }

    /** Builds a table from the JSON form of a loot table file. */
    static class_52 fromJson(JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        if (json.has("pools")) {
            for (JsonElement poolElement : json.getAsJsonArray("pools")) {
                JsonObject pool = poolElement.getAsJsonObject();
                int[] rolls = range(pool.get("rolls"));
                List<Entry> entries = new ArrayList<>();
                for (JsonElement entryElement : pool.getAsJsonArray("entries")) {
                    JsonObject entry = entryElement.getAsJsonObject();
                    String type = entry.get("type").getAsString();
                    class_1792 item = null;
                    // Only minecraft:item entries yield an item here. Any other entry type, such
                    // as a tag or an alternatives entry, drops nothing in this stub, where
                    // Minecraft would expand it into items.
                    if (type.equals("minecraft:item")) {
                        item = (class_1792) class_7923.field_41178.method_10223(new class_2960(entry.get("name").getAsString()));
                    }
                    // No quality field is read, so weights stay fixed instead of shifting with
                    // luck as they do in Minecraft.
                    int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
                    int[] count = {1, 1};
                    if (entry.has("functions")) {
                        for (JsonElement function : entry.getAsJsonArray("functions")) {
                            JsonObject f = function.getAsJsonObject();
                            if (f.get("function").getAsString().equals("minecraft:set_count")) {
                                count = range(f.get("count"));
                            }
                        }
                    }
                    entries.add(new Entry(item, weight, count[0], count[1], conditions(entry)));
                }
                pools.add(new Pool(rolls[0], rolls[1], entries, conditions(pool)));
            }
        }
        return new class_52(pools);
    }

    private static List<JsonObject> conditions(JsonObject json) {
        List<JsonObject> list = new ArrayList<>();
        if (json.has("conditions")) {
            JsonArray array = json.getAsJsonArray("conditions");
            for (JsonElement element : array) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /** A constant number gives {n, n}; an object with min and max gives {min, max}. */
    private static int[] range(JsonElement element) {
        if (element == null) {
            return new int[]{1, 1};
        }
        if (element.isJsonPrimitive()) {
            int n = (int) element.getAsFloat();
            return new int[]{n, n};
        }
        JsonObject object = element.getAsJsonObject();
        if (object.has("value")) {
            int n = (int) object.get("value").getAsFloat();
            return new int[]{n, n};
        }
        return new int[]{(int) object.get("min").getAsFloat(), (int) object.get("max").getAsFloat()};
    }

    record Pool(int rollsMin, int rollsMax, List<Entry> entries, List<JsonObject> conditions) { }

    record Entry(class_1792 item, int weight, int countMin, int countMax, List<JsonObject> conditions) { }
}

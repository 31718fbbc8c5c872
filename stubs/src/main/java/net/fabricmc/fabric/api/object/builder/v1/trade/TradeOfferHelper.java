// Stand-in for Fabric API's TradeOfferHelper: adds trade factories to the villager trade table (TradeOffers).
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.class_3852;
import net.minecraft.class_3853;

public final class TradeOfferHelper {
    private TradeOfferHelper() {
    }

    /**
     * factories fills a list with trade factories; they are appended, after the existing ones, to the profession's
     * trades for that level (1 to 5) in TradeOffers.PROFESSION_TO_LEVELED_TRADE.
     */
    public static synchronized void registerVillagerOffers(class_3852 profession, int level, Consumer<List<class_3853.class_1652>> factories) {
        if (level < 1 || level > 5) {
            throw new IllegalArgumentException("Villager level must be 1 to 5, was " + level);
        }
        List<class_3853.class_1652> added = new ArrayList<>();
        factories.accept(added);

        Int2ObjectMap<class_3853.class_1652[]> byLevel = class_3853.field_17067.computeIfAbsent(profession, p -> new Int2ObjectOpenHashMap<>());
        class_3853.class_1652[] existing = byLevel.getOrDefault(level, new class_3853.class_1652[0]);
        class_3853.class_1652[] merged = Arrays.copyOf(existing, existing.length + added.size());
        for (int i = 0; i < added.size(); i++) {
            merged[existing.length + i] = added.get(i);
        }
        byLevel.put(level, merged);
    }
}

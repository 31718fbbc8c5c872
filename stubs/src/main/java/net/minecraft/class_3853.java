// Stand-in for Minecraft 1.20.1's TradeOffers (class_3853).
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The trades each profession offers per level (1 to 5). A villager picks its offers for a level
 * from here; Fabric's TradeOfferHelper appends to the arrays.
 */
public class class_3853 {
    public static final Map<class_3852, Int2ObjectMap<class_3853.class_1652[]>> field_17067 = new HashMap<>(); // PROFESSION_TO_LEVELED_TRADE

    static {
        Int2ObjectMap<class_3853.class_1652[]> fletcher = new Int2ObjectOpenHashMap<>();
        fletcher.put(1, new class_3853.class_1652[]{
                buyForOneEmerald(class_1802.field_8600, 32, 16, 2),
                sell(class_1802.field_8107, 1, 16, 1)});
        fletcher.put(2, new class_3853.class_1652[]{
                buyForOneEmerald(class_1802.field_8145, 26, 12, 10)});
        fletcher.put(4, new class_3853.class_1652[]{
                buyForOneEmerald(class_1802.field_8153, 24, 16, 30)});
        fletcher.put(5, new class_3853.class_1652[]{
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 2), new class_1799(class_1802.field_8107, 5),
                        new class_1799(class_1802.field_8087, 5), 12, 30, 0.05f)});
        field_17067.put(class_3852.field_17058, fletcher);
    }

    /** count of the item for one emerald. */
    private static class_3853.class_1652 buyForOneEmerald(class_1792 item, int count, int maxUses, int experience) {
        return (entity, random) -> new class_1914(new class_1799(item, count), new class_1799(class_1802.field_8687), maxUses, experience, 0.05f);
    }

    /** count of the item for price emeralds. */
    private static class_3853.class_1652 sell(class_1792 item, int price, int count, int experience) {
        return (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, price), new class_1799(item, count), 12, experience, 0.05f);
    }

    // TradeOffers$Factory
    public interface class_1652 {
        /** A new offer, or null when none can be made for this entity. */
        class_1914 method_7246(class_1297 entity, class_5819 random); // create
    }
}

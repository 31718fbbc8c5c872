// Stand-in for Minecraft 1.20.1's ModelPredicateProviderRegistry (class_5272).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> ITEM_SPECIFIC = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) { // register
        ITEM_SPECIFIC.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(id, provider);
    }

    /** The provider registered for that item and id, or null. */
    public static class_6395 get(class_1792 item, class_2960 id) {
        Map<class_2960, class_6395> providers = ITEM_SPECIFIC.get(item);
        return providers == null ? null : providers.get(id);
    }
}

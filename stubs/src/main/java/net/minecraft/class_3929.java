// Stand-in for Minecraft 1.20.1's HandledScreens (class_3929).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Which screen the client opens for each kind of screen handler. */
public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    /** A second provider for the same type is refused. */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3929.class_3930<M, U> provider) { // register
        if (PROVIDERS.putIfAbsent(type, provider) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
        }
    }

    /** The provider registered for the type, or null. */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> class_3930<M, ?> getProvider(class_3917<M> type) {
        return (class_3930<M, ?>) PROVIDERS.get(type);
    }

    // HandledScreens$Provider
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}

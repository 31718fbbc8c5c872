// Stand-in for Fabric API's StrippableBlockRegistry: which block an axe strips a block into.
package net.fabricmc.fabric.api.registry;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2248;

public final class StrippableBlockRegistry {
    private static final Map<class_2248, class_2248> STRIPPED = new ConcurrentHashMap<>();

    private StrippableBlockRegistry() {
    }

    /** A later registration for the same input replaces the earlier one. */
    public static void register(class_2248 input, class_2248 stripped) {
        STRIPPED.put(Objects.requireNonNull(input, "input block"), Objects.requireNonNull(stripped, "stripped block"));
    }

    /** The block input strips into, or null if it cannot be stripped. */
    public static class_2248 getStripped(class_2248 input) {
        return STRIPPED.get(input);
    }
}

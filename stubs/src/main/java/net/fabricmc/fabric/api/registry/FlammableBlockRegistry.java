// Stand-in for Fabric API's FlammableBlockRegistry: per-block burn and spread chances for fire.
package net.fabricmc.fabric.api.registry;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2248;

public final class FlammableBlockRegistry {
    private static final FlammableBlockRegistry DEFAULT = new FlammableBlockRegistry();

    private final Map<class_2248, Entry> entries = new ConcurrentHashMap<>();

    private FlammableBlockRegistry() {
    }

    /** The registry the (normal) fire block reads. */
    public static FlammableBlockRegistry getDefaultInstance() {
        return DEFAULT;
    }

    /** A later add for the same block replaces the earlier values. */
    public void add(class_2248 block, int burnChance, int spreadChance) {
        entries.put(Objects.requireNonNull(block, "block"), new Entry(burnChance, spreadChance));
    }

    /** The block's chances, or null if the block is not flammable. */
    public Entry get(class_2248 block) {
        return entries.get(block);
    }

    public static final class Entry {
        private final int burnChance;
        private final int spreadChance;

        public Entry(int burnChance, int spreadChance) {
            this.burnChance = burnChance;
            this.spreadChance = spreadChance;
        }

        public int getBurnChance() {
            return burnChance;
        }

        public int getSpreadChance() {
            return spreadChance;
        }
    }
}

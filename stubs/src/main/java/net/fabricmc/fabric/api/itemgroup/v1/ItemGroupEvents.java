// Stand-in for Fabric API's ItemGroupEvents: listeners that add entries to an item group, kept per group key.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> MODIFY_ENTRIES = new ConcurrentHashMap<>();

    private ItemGroupEvents() {
    }

    /** The event for one item group; firing it (when the group's entries are built) runs its listeners in order. */
    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> groupKey) {
        return MODIFY_ENTRIES.computeIfAbsent(groupKey, key -> EventFactory.createArrayBacked(ModifyEntries.class, listeners -> entries -> {
            for (ModifyEntries listener : listeners) {
                listener.modifyEntries(entries);
            }
        }));
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}

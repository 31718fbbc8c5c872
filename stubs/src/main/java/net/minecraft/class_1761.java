// Stand-in for Minecraft 1.20.1's ItemGroup (class_1761).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/** A creative tab: its title and what it collects as its entries. */
public class class_1761 {
    private final class_2561 displayName;
    private final EntryCollector entryCollector;
    private List<class_1799> displayStacks = List.of();

    public class_1761(class_2561 displayName, EntryCollector entryCollector) {
        this.displayName = displayName;
        this.entryCollector = entryCollector;
    }

    public class_2561 getDisplayName() {
        return this.displayName;
    }

    /**
     * What the creative inventory does before it shows the tab: the group's own entries are collected, then (as
     * Fabric API hooks it) the ModifyEntries listeners of the group's key add theirs after them.
     */
    public void updateEntries() {
        List<class_1799> stacks = new ArrayList<>();
        this.entryCollector.accept(item -> stacks.add(new class_1799(item)));
        FabricItemGroupEntries entries = new FabricItemGroupEntries(stacks);
        ItemGroupEvents.modifyEntriesEvent(class_7923.ITEM_GROUP.method_29113(this).orElseThrow()).invoker().modifyEntries(entries);
        this.displayStacks = entries.getDisplayStacks();
    }

    /** The entries as the last {@link #updateEntries()} built them, in display order. */
    public List<class_1799> getDisplayStacks() {
        return this.displayStacks;
    }

    /** Adds the group's own entries. */
    @FunctionalInterface
    public interface EntryCollector {
        void accept(class_7704 entries);
    }

    // ItemGroup$Entries: what a creative tab shows, in order.
    public interface class_7704 {
        void method_45421(class_1935 item); // add
    }
}

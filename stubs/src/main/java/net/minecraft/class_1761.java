// Stand-in for Minecraft 1.20.1's ItemGroup (class_1761).
package net.minecraft;

import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/** A creative tab: its title and its own entries. */
public class class_1761 {
    private final class_2561 displayName;
    private final List<class_1935> ownEntries;

    public class_1761(class_2561 displayName, List<class_1935> ownEntries) {
        this.displayName = displayName;
        this.ownEntries = ownEntries;
    }

    public class_2561 getDisplayName() {
        return this.displayName;
    }

    /**
     * What the creative inventory shows in the tab: the group's own entries, then (as Fabric API hooks it) those the
     * ModifyEntries listeners of the group's key add after them.
     */
    public List<class_1799> buildEntries() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries(this.ownEntries.stream().map(class_1799::new).toList());
        ItemGroupEvents.modifyEntriesEvent(class_7923.ITEM_GROUP.method_29113(this).orElseThrow()).invoker().modifyEntries(entries);
        return entries.getDisplayStacks();
    }

    // ItemGroup$Entries: what a creative tab shows, in order.
    public interface class_7704 {
        void method_45421(class_1935 item); // add
    }
}

/*
 * Checks which mod items the Fabric modify-entries event adds to six vanilla item groups. The
 * console is started before the lookups and stopped after them. entries replays a group's
 * listeners into an empty FabricItemGroupEntries and returns the item of each display stack. Three
 * groups are compared item by item in order, the other three only by size.
 */
package com.calmera.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calmera.ConsoleHarness;
import com.calmera.block.ModBlocks;
import com.calmera.item.ModItems;
import java.nio.file.Files;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import org.junit.jupiter.api.Test;

class ItemGroupEntriesTest {

    @Test
    void theModsItemsAreAddedToTheVanillaGroupsInOrder() throws Exception {
        ConsoleHarness console = new ConsoleHarness(Files.createTempDirectory("calmera-groups"));
        // List equality compares position by position, so this checks the insertion order as well
        // as membership.
        assertEquals(List.of(ModItems.ZERGLING_SPAWN_EGG, ModItems.LARVA_SPAWN_EGG, ModItems.HYDRALISK_SPAWN_EGG,
                ModItems.DRONE_SPAWN_EGG), entries(class_7706.field_40205));
        assertEquals(List.of(ModItems.ZSHYVCHYK_BOTTLE), entries(class_7706.field_41061));
        assertEquals(List.of(ModBlocks.CREEPIFIED_LOG.method_8389(), ModItems.CREEP_BLOCK, ModBlocks.DEADWOOD_LOG.method_8389()),
                entries(class_7706.field_40743));
        // Only sizes are pinned for these groups: their contents may change as long as the counts
        // stay 9, 11 and 4.
        assertEquals(9, entries(class_7706.field_40202).size());
        assertEquals(11, entries(class_7706.field_40195).size());
        assertEquals(4, entries(class_7706.field_41062).size());
        console.stop();
    }

    /** What the group shows once the game builds its entries (it starts with no vanilla entries here). */
    private static List<class_1792> entries(class_5321<class_1761> group) {
        // Starting from List.of() means the result holds only what the listeners added; the stream
        // keeps display order, so an item added twice would appear twice.
        FabricItemGroupEntries entries = new FabricItemGroupEntries(List.of());
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
        return entries.getDisplayStacks().stream().map(stack -> stack.method_7909()).toList();
    }
}

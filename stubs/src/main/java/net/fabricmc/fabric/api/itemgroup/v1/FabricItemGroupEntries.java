// Stand-in for Fabric API's FabricItemGroupEntries: the entries of one item group as its ModifyEntries listeners build them.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final List<class_1799> displayStacks;

    /** Starts from the group's own entries (copied); listeners append after them. */
    public FabricItemGroupEntries(List<class_1799> displayStacks) {
        this.displayStacks = new ArrayList<>(displayStacks);
    }

    /** Adds one stack of the item, after the entries already there. */
    @Override
    public void method_45421(class_1935 item) {
        displayStacks.add(new class_1799(item));
    }

    /** The entries in display order. */
    public List<class_1799> getDisplayStacks() {
        return Collections.unmodifiableList(displayStacks);
    }
}

// Stand-in for Minecraft 1.20.1's BlockLootTableGenerator (class_7788).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Collects the block loot tables a generator's generate() adds, keyed by "<ns>:blocks/<path>". */
public abstract class class_7788 {
    private final Set<class_1792> explosionImmuneItems;
    private final class_7699 requiredFeatures;
    private final Map<class_2960, class_52> lootTables = new LinkedHashMap<>();

    protected class_7788(Set<class_1792> explosionImmuneItems, class_7699 requiredFeatures) {
        this.explosionImmuneItems = explosionImmuneItems;
        this.requiredFeatures = requiredFeatures;
    }

    public abstract void method_10379(); // generate

    /** The block drops itself, one at a time. */
    public void method_46025(class_2248 block) { // addDrop
        class_2960 id = class_7923.field_41175.method_10221(block);
        this.lootTables.put(new class_2960(id.method_12836(), "blocks/" + id.method_12832()), class_52.ofSingleItem(block.method_8389()));
    }
}

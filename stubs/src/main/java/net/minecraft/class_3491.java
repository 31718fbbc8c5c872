// Stand-in for Minecraft 1.20.1's StructureProcessor (class_3491).
package net.minecraft;

public abstract class class_3491 {
    /**
     * Turns one block of a template being placed into the block to place, or null to leave the
     * position alone. {@code currentBlockInfo} is already in world coordinates.
     */
    public class_3499.class_3501 method_15110(class_4538 world, class_2338 pos, class_2338 pivot, class_3499.class_3501 originalBlockInfo, class_3499.class_3501 currentBlockInfo, class_3492 data) { // process
        return currentBlockInfo;
    }
}

// Stand-in for Minecraft 1.20.1's BlockIgnoreStructureProcessor (class_3793).
package net.minecraft;

import java.util.function.Predicate;

/** Leaves out the template's blocks of the given kinds. */
public class class_3793 extends class_3491 {
    /** Ignores structure blocks (matched by their id, minecraft:structure_block). */
    public static final class_3793 field_16718 = new class_3793(state -> // IGNORE_STRUCTURE_BLOCKS
            new class_2960("minecraft", "structure_block").equals(class_7923.field_41175.method_10221(state.method_26204())));

    private final Predicate<class_2680> ignored;

    private class_3793(Predicate<class_2680> ignored) {
        this.ignored = ignored;
    }

    @Override
    public class_3499.class_3501 method_15110(class_4538 world, class_2338 pos, class_2338 pivot, class_3499.class_3501 originalBlockInfo, class_3499.class_3501 currentBlockInfo, class_3492 data) { // process
        return ignored.test(currentBlockInfo.state()) ? null : currentBlockInfo;
    }
}

// Stand-in for Minecraft 1.20.1's StructureTemplate (class_3499).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A saved block structure: its size and its blocks, each at a position relative to the template's corner. */
public class class_3499 {
    private final List<class_3499.class_3501> blocks = new ArrayList<>();
    private class_2382 size = class_2382.field_11176;

    /**
     * Reads Minecraft's structure format: "size" [x, y, z], "palette" (or the first of "palettes") as
     * block-state compounds, and "blocks" with "pos" [x, y, z], "state" (palette index) and an optional "nbt".
     */
    public void method_15183(class_7871<class_2248> blockLookup, class_2487 nbt) { // readNbt
        blocks.clear();
        class_2499 sizeNbt = nbt.method_10554("size", 3);
        size = sizeNbt.size() == 3 ? new class_2382(sizeNbt.method_10600(0), sizeNbt.method_10600(1), sizeNbt.method_10600(2)) : class_2382.field_11176;
        class_2499 paletteNbt;
        if (nbt.method_10573("palettes", 9)) {
            class_2499 palettes = nbt.method_10554("palettes", 9);
            paletteNbt = palettes.isEmpty() ? new class_2499() : (class_2499) palettes.get(0);
        } else {
            paletteNbt = nbt.method_10554("palette", 10);
        }
        List<class_2680> palette = new ArrayList<>();
        for (int i = 0; i < paletteNbt.size(); i++) {
            palette.add(class_2512.method_10681(blockLookup, paletteNbt.method_10602(i)));
        }
        class_2499 blocksNbt = nbt.method_10554("blocks", 10);
        for (int i = 0; i < blocksNbt.size(); i++) {
            class_2487 blockNbt = blocksNbt.method_10602(i);
            class_2499 posNbt = blockNbt.method_10554("pos", 3);
            class_2338 pos = new class_2338(posNbt.method_10600(0), posNbt.method_10600(1), posNbt.method_10600(2));
            int stateIndex = blockNbt.method_10550("state");
            if (stateIndex < 0 || stateIndex >= palette.size()) {
                continue;
            }
            class_2487 blockEntityNbt = blockNbt.method_10545("nbt") ? blockNbt.method_10562("nbt") : null;
            blocks.add(new class_3499.class_3501(pos, palette.get(stateIndex), blockEntityNbt));
        }
    }

    /**
     * Sets each block at {@code pos} plus its relative position, after the placement data's processors
     * (a processor returning null leaves the position alone). False when the template is empty.
     */
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placementData, class_5819 random, int flags) { // place
        if (blocks.isEmpty()) {
            return false;
        }
        for (class_3499.class_3501 block : blocks) {
            class_2338 worldPos = new class_2338(pos.method_10263() + block.pos().method_10263(),
                    pos.method_10264() + block.pos().method_10264(), pos.method_10260() + block.pos().method_10260());
            class_3499.class_3501 current = new class_3499.class_3501(worldPos, block.state(), block.nbt());
            for (class_3491 processor : placementData.getProcessors()) {
                current = processor.method_15110(world, pos, pivot, block, current, placementData);
                if (current == null) {
                    break;
                }
            }
            if (current != null) {
                world.method_8652(current.pos(), current.state(), flags);
            }
        }
        return true;
    }

    // StructureTemplate$StructureBlockInfo
    public record class_3501(class_2338 pos, class_2680 state, class_2487 nbt) {
    }
}

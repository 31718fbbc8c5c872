// Stand-in for Minecraft 1.20.1's Chunk (class_2791).
package net.minecraft;

import java.util.Arrays;

/** A 16-wide column of blocks in sections 16 high, each null until a block that is not air is set in it. */
public class class_2791 implements class_1922 {
    protected final class_1923 pos;
    private final int bottomY;
    private final int topY;
    private final class_2680[][] sections;

    public class_2791(class_1923 pos, class_5539 heightLimitView) {
        this.pos = pos;
        this.bottomY = heightLimitView.method_31607();
        this.topY = heightLimitView.method_31600();
        this.sections = new class_2680[(topY - bottomY + 15) >> 4][];
    }

    public class_1923 method_12004() { // getPos
        return pos;
    }

    private static int indexIn(class_2338 pos) {
        return ((pos.method_10264() & 15) << 8) | ((pos.method_10260() & 15) << 4) | (pos.method_10263() & 15);
    }

    /** Stores the state and returns the one it replaced (null when nothing changed); {@code moved} is ignored. */
    public class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved) { // setBlockState
        if (pos.method_10264() < bottomY || pos.method_10264() >= topY) {
            return null;
        }
        class_2680 previous = method_8320(pos);
        if (previous == state) {
            return null;
        }
        int sectionIndex = (pos.method_10264() - bottomY) >> 4;
        class_2680[] section = sections[sectionIndex];
        if (section == null) {
            section = new class_2680[4096];
            Arrays.fill(section, class_2246.field_10124.method_9564());
            sections[sectionIndex] = section;
        }
        section[indexIn(pos)] = state;
        return previous;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) { // getBlockState
        if (pos.method_10264() < bottomY || pos.method_10264() >= topY) {
            return class_2246.field_10124.method_9564();
        }
        class_2680[] section = sections[(pos.method_10264() - bottomY) >> 4];
        if (section == null) {
            return class_2246.field_10124.method_9564();
        }
        return section[indexIn(pos)];
    }

    /** One above the top of the highest section that is not all air. */
    int sectionsTopY() {
        for (int i = sections.length - 1; i >= 0; i--) {
            if (sections[i] != null) {
                return bottomY + (i + 1) * 16;
            }
        }
        return bottomY;
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { // getBlockEntity
        return null; // no block of the stand-in carries a block entity
    }

    @Override
    public int method_31607() { // getBottomY
        return bottomY;
    }

    @Override
    public int method_31600() { // getTopY
        return topY;
    }
}

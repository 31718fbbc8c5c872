// Stand-in for Minecraft 1.20.1's Chunk (class_2791).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A 16-wide column of blocks, kept as a map from packed position to state; unset positions are air. */
public abstract class class_2791 implements class_1922 {
    protected final class_1923 pos;
    private final int bottomY;
    private final int topY;
    private final Map<Long, class_2680> blocks = new HashMap<>();

    public class_2791(class_1923 pos, class_5539 heightLimitView) {
        this.pos = pos;
        this.bottomY = heightLimitView.method_31607();
        this.topY = heightLimitView.method_31600();
    }

    public class_1923 method_12004() { // getPos
        return pos;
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
        if (state.method_26215()) {
            blocks.remove(pos.method_10063());
        } else {
            blocks.put(pos.method_10063(), state);
        }
        return previous;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) { // getBlockState
        class_2680 state = blocks.get(pos.method_10063());
        return state != null ? state : class_2246.field_10124.method_9564();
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

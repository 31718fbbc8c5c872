// Stand-in for Minecraft 1.20.1's VerticalBlockSample (class_4966).
package net.minecraft;

public interface class_4966 {
    /** The block at height y of the sampled column. */
    class_2680 getState(int y);
}

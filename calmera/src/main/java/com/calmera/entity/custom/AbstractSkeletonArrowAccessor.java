package com.calmera.entity.custom;

import net.minecraft.class_1799;

public interface AbstractSkeletonArrowAccessor {
    /**
     * The calmera$ prefix keeps this name from clashing with members of the implementing class.
     */
    class_1799 calmera$getArrowStackForDrop();
}

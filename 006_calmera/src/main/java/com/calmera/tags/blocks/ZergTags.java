package com.calmera.tags.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Only tag keys are declared here. Which blocks belong to each tag comes from data files in the
 * calmera namespace.
 */
public class ZergTags {
    public static final class_6862<class_2248> UNNATURAL = class_6862.method_40092(class_7924.field_41254, new class_2960("calmera", "unnatural"));
    public static final class_6862<class_2248> NO_CREEP_SPREAD = class_6862.method_40092(class_7924.field_41254, new class_2960("calmera", "no_creep_spread"));
    public static final class_6862<class_2248> RESISTANT_TO_CREEP = class_6862.method_40092(class_7924.field_41254, new class_2960("calmera", "resistant_to_creep"));
}

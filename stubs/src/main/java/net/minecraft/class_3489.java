// Stand-in for Minecraft 1.20.1's ItemTags (class_3489).
package net.minecraft;

/**
 * Declares only four of Minecraft's item tags, under their vanilla ids.
 */
public class class_3489 {
    public static final class_6862<class_1792> field_15528 = of("saplings"); // SAPLINGS
    public static final class_6862<class_1792> field_15558 = of("leaves"); // LEAVES
    public static final class_6862<class_1792> field_23969 = of("creeper_drop_music_discs"); // CREEPER_DROP_MUSIC_DISCS
    public static final class_6862<class_1792> field_44591 = of("villager_plantable_seeds"); // VILLAGER_PLANTABLE_SEEDS

    private static class_6862<class_1792> of(String path) {
        return class_6862.method_40092(class_7924.field_41197, new class_2960("minecraft", path));
    }
}

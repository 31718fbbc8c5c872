// Stand-in for Minecraft 1.20.1's BlockTags (class_3481).
package net.minecraft;

/**
 * Declares only fourteen of Minecraft's block tags, each under its vanilla id.
 */
public class class_3481 {
    public static final class_6862<class_2248> field_15468 = of("wooden_slabs"); // WOODEN_SLABS
    public static final class_6862<class_2248> field_15471 = of("planks"); // PLANKS
    public static final class_6862<class_2248> field_15475 = of("logs"); // LOGS
    public static final class_6862<class_2248> field_15477 = of("wooden_pressure_plates"); // WOODEN_PRESSURE_PLATES
    public static final class_6862<class_2248> field_15479 = of("wool_carpets"); // WOOL_CARPETS
    public static final class_6862<class_2248> field_15491 = of("wooden_trapdoors"); // WOODEN_TRAPDOORS
    public static final class_6862<class_2248> field_15494 = of("wooden_doors"); // WOODEN_DOORS
    public static final class_6862<class_2248> field_15499 = of("wooden_buttons"); // WOODEN_BUTTONS
    public static final class_6862<class_2248> field_15502 = of("wooden_stairs"); // WOODEN_STAIRS
    public static final class_6862<class_2248> field_15503 = of("leaves"); // LEAVES
    public static final class_6862<class_2248> field_17619 = of("wooden_fences"); // WOODEN_FENCES
    public static final class_6862<class_2248> field_25147 = of("fence_gates"); // FENCE_GATES
    public static final class_6862<class_2248> field_29822 = of("dirt"); // DIRT
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe"); // PICKAXE_MINEABLE

    private static class_6862<class_2248> of(String path) {
        return class_6862.method_40092(class_7924.field_41254, new class_2960("minecraft", path));
    }
}

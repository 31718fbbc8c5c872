// Stand-in for Minecraft 1.20.1's BakedModel (class_1087).
package net.minecraft;

public interface class_1087 {
    /** The model's id (the stand-in keeps models by id). */
    class_2960 getId();

    /** True for the placeholder used when no model file was found. */
    boolean isMissing();

    /** The overrides its model file lists (none for the missing model). */
    ModelOverrideList getOverrides();
}

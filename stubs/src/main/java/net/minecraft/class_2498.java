// Stand-in for Minecraft 1.20.1's BlockSoundGroup (class_2498).
package net.minecraft;

/**
 * Minecraft's sound groups also hold break, step, place, hit and fall sounds; these hold only a
 * label.
 */
public class class_2498 {
    public static final class_2498 field_11547 = new class_2498("wood", 1.0F, 1.0F); // WOOD
    public static final class_2498 field_11544 = new class_2498("stone", 1.0F, 1.0F); // STONE
    public static final class_2498 field_11545 = new class_2498("slime_block", 1.0F, 1.0F); // SLIME
    public static final class_2498 field_22145 = new class_2498("netherrack", 1.0F, 1.0F); // NETHERRACK
    public static final class_2498 field_22139 = new class_2498("shroomlight", 1.0F, 1.0F); // SHROOMLIGHT

    private final String name;
    public final float field_11542; // volume
    public final float field_11540; // pitch

    public class_2498(String name, float volume, float pitch) {
        this.name = name;
        this.field_11542 = volume;
        this.field_11540 = pitch;
    }

    @Override
    public String toString() { return "BlockSoundGroup{" + name + "}"; }
}

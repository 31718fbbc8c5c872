// Stand-in for Minecraft 1.20.1's RenderLayer (class_1921).
package net.minecraft;

import java.util.Objects;

public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout", null);
    private static final class_1921 TRANSLUCENT = new class_1921("translucent", null);

    private final String name;
    private final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23576(class_2960 texture) { // getEntityCutout
        // Each call builds a new layer, whereas Minecraft caches one per texture, so callers here
        // get equal but distinct objects.
        return new class_1921("entity_cutout", texture);
    }

    public static class_1921 method_23578(class_2960 texture) { // getEntityCutoutNoCull
        return new class_1921("entity_cutout_no_cull", texture);
    }

    public static class_1921 method_23580(class_2960 texture) { // getEntityTranslucent
        return new class_1921("entity_translucent", texture);
    }

    public static class_1921 method_23581() { return CUTOUT; } // getCutout

    public static class_1921 method_23583() { return TRANSLUCENT; } // getTranslucent

    public String getName() { return this.name; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1921 other && this.name.equals(other.name) && Objects.equals(this.texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.texture);
    }

    @Override
    public String toString() {
        return this.texture == null ? this.name : this.name + "[" + this.texture + "]";
    }
}

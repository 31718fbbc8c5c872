// Stand-in for Minecraft 1.20.1's ChunkCache (class_1950).
package net.minecraft;

/**
 * A read-only view of a world region for path building. The stand-in reads the world directly,
 * whatever the region's bounds.
 */
public class class_1950 implements class_1922, class_5539 {
    protected final class_1937 world;

    public class_1950(class_1937 world, class_2338 min, class_2338 max) {
        this.world = world;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) { return this.world.method_8320(pos); }

    @Override
    public class_3610 method_8316(class_2338 pos) { return this.world.method_8316(pos); }

    @Override
    public class_2586 method_8321(class_2338 pos) { return this.world.method_8321(pos); }

    @Override
    public int method_31607() { return this.world.method_31607(); }

    @Override
    public int method_31600() { return this.world.method_31600(); }
}

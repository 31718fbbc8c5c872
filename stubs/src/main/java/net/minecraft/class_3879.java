// Stand-in for Minecraft 1.20.1's Model (class_3879).
package net.minecraft;

import java.util.function.Function;

/**
 * Maps textures to render layers through the given function.
 */
public abstract class class_3879 {
    protected final Function<class_2960, class_1921> layerFactory;

    public class_3879(Function<class_2960, class_1921> layerFactory) {
        this.layerFactory = layerFactory;
    }

    public final class_1921 getLayer(class_2960 texture) {
        return this.layerFactory.apply(texture);
    }

    public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha); // render
}

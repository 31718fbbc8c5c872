// Stand-in for Minecraft 1.20.1's EntityRendererFactory (class_5617).
package net.minecraft;

import java.util.function.Function;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5617.class_5618 context);

    // EntityRendererFactory$Context
    public static class class_5618 {
        private final Function<class_5601, class_630> partSource;

        /** partSource builds the model part tree of a layer (the client start passes the baked layers). */
        public class_5618(Function<class_5601, class_630> partSource) {
            this.partSource = partSource;
        }

        public class_630 method_32167(class_5601 layer) { // getPart
            return this.partSource.apply(layer);
        }
    }
}

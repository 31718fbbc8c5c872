// Stand-in for Minecraft 1.20.1's EmptyEntityRenderer (class_6344).
package net.minecraft;

public class class_6344<T extends class_1297> extends class_897<T> {
    private static final class_2960 BLOCK_ATLAS = new class_2960("textures/atlas/blocks.png");

    public class_6344(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) { // shouldRender
        return false;
    }

    @Override
    public class_2960 method_3931(T entity) { // getTexture
        return BLOCK_ATLAS;
    }
}

// Stand-in for Minecraft 1.20.1's AbstractFireBlock (class_4770).
package net.minecraft;

public abstract class class_4770 extends class_2248 {
    protected static final class_265 field_22497 = method_9541(0, 0, 0, 16, 1, 16); // BASE_SHAPE
    private final float field_22088; // damage

    public class_4770(class_4970.class_2251 settings, float damage) {
        super(settings);
        this.field_22088 = damage;
    }

    public static class_2680 method_24416(class_1922 world, class_2338 pos) { // getState
        // This always gives plain fire's default state; the game gives soul fire above soul blocks
        // and works out fire's state for the spot.
        return class_2246.field_10036.method_9564();
    }

    public static boolean method_30032(class_1937 world, class_2338 pos, class_2350 direction) { // canPlaceAt
        if (!world.method_8320(pos).method_26215()) return false;
        return method_24416(world, pos).method_26184(world, pos);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape
        return field_22497;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { // canPlaceAt: on a solid block
        class_2338 below = pos.method_10074();
        return world.method_8320(below).method_26212(world, below);
    }

    /**
     * The game also skips fire-immune entities and deals the block's damage value as in-fire
     * damage on each collision.
     */
    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) { // onEntityCollision
        // sets the entity alight; the burning itself does the damage
        entity.method_5639(8);
    }
}

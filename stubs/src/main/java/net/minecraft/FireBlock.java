// Stand-in for Minecraft 1.20.1's FireBlock.
package net.minecraft;

import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;

/**
 * The fire that burns: on its scheduled ticks it ages and burns out, and its neighbours catch fire or burn away by the
 * burn and spread chances of FlammableBlockRegistry's default instance; a block not in it never burns. The stand-in has
 * no rain, no infiniburn blocks and no humid biomes.
 */
public class FireBlock extends class_4770 {
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 15);

    public FireBlock(class_4970.class_2251 settings) {
        super(settings, 1.0F);
        this.method_9590(this.method_9564().method_11657(AGE, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { // appendProperties
        builder.method_11667(AGE);
    }

    /** The next tick comes 30 to 39 ticks ahead. */
    private static int tickDelay(class_5819 random) {
        return 30 + random.method_43048(10);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { // onBlockAdded
        world.method_39279(pos, this, tickDelay(world.field_9229));
    }

    /** On a solid block, or beside one that burns. */
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { // canPlaceAt
        return super.method_9558(state, world, pos) || isFlammableAround(world, pos);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { // scheduledTick
        world.method_39279(pos, this, tickDelay(random));
        if (!state.method_26184(world, pos)) {
            world.method_8650(pos, false);
            return;
        }
        int age = Math.min(15, state.method_11654(AGE) + random.method_43048(3) / 2);
        if (age != state.method_11654(AGE)) {
            world.method_8652(pos, state.method_11657(AGE, age), 4);
        }
        class_2338 below = pos.method_10074();
        if (!isFlammableAround(world, pos)) {
            if (!world.method_8320(below).method_26212(world, below) || age > 3) {
                world.method_8650(pos, false);
            }
            return;
        }
        if (age == 15 && !isFlammable(world.method_8320(below)) && random.method_43048(4) == 0) {
            world.method_8650(pos, false);
            return;
        }
        trySpreading(world, pos.method_10078(), 300, random, age);
        trySpreading(world, pos.method_10067(), 300, random, age);
        trySpreading(world, pos.method_10074(), 250, random, age);
        trySpreading(world, pos.method_10084(), 250, random, age);
        trySpreading(world, pos.method_10095(), 300, random, age);
        trySpreading(world, pos.method_10072(), 300, random, age);
        int difficulty = world.method_8407().method_5461();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int dy = -1; dy <= 4; dy++) {
                    if (dx == 0 && dy == 0 && dz == 0) {
                        continue;
                    }
                    class_2338 target = pos.method_10069(dx, dy, dz);
                    int encouragement = encouragement(world, target);
                    if (encouragement <= 0) {
                        continue;
                    }
                    int chance = (encouragement + 40 + difficulty * 7) / (age + 30);
                    int bound = 100 + (dy > 1 ? (dy - 1) * 100 : 0);
                    if (chance > 0 && random.method_43048(bound) <= chance) {
                        world.method_8652(target, grownFire(random, age), 3);
                    }
                }
            }
        }
    }

    /** The neighbour catches fire or burns away when random(factor) falls under its spread chance. */
    private void trySpreading(class_3218 world, class_2338 pos, int factor, class_5819 random, int age) {
        if (random.method_43048(factor) >= spreadChance(world.method_8320(pos))) {
            return;
        }
        if (random.method_43048(age + 10) < 5) {
            world.method_8652(pos, grownFire(random, age), 3);
        } else {
            world.method_8650(pos, false);
        }
    }

    /** Fire a little older than the fire it spreads from. */
    private class_2680 grownFire(class_5819 random, int age) {
        return this.method_9564().method_11657(AGE, Math.min(15, age + random.method_43048(5) / 4));
    }

    /** For an air position: the highest burn chance among its six neighbours; 0 for anything else. */
    private static int encouragement(class_4538 world, class_2338 pos) {
        if (!world.method_8320(pos).method_26215()) {
            return 0;
        }
        int highest = 0;
        for (class_2350 direction : class_2350.values()) {
            highest = Math.max(highest, burnChance(world.method_8320(pos.method_10093(direction))));
        }
        return highest;
    }

    private static boolean isFlammableAround(class_4538 world, class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (isFlammable(world.method_8320(pos.method_10093(direction)))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFlammable(class_2680 state) {
        return burnChance(state) > 0;
    }

    private static int burnChance(class_2680 state) {
        FlammableBlockRegistry.Entry entry = FlammableBlockRegistry.getDefaultInstance().get(state.method_26204());
        return entry == null ? 0 : entry.getBurnChance();
    }

    private static int spreadChance(class_2680 state) {
        FlammableBlockRegistry.Entry entry = FlammableBlockRegistry.getDefaultInstance().get(state.method_26204());
        return entry == null ? 0 : entry.getSpreadChance();
    }
}

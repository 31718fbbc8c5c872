// Stand-in for Minecraft 1.20.1's VillagerEntity (class_1646).
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A villager with a profession and level. Its offers are made the first time they are asked for:
 * two trades picked at random from its profession's trades for its level (all of them if there
 * are fewer), and two more from the next level's each time it levels up.
 */
public class class_1646 extends class_1314 implements class_1915 {
    private class_3850 villagerData = new class_3850(class_3852.field_17051, 1);
    private class_1916 offers;

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    public class_3850 method_7231() { // getVillagerData
        return this.villagerData;
    }

    @Override
    public class_1916 method_8264() { // getOffers
        if (this.offers == null) {
            this.offers = new class_1916();
            this.method_7237();
        }
        return this.offers;
    }

    /** Adds offers for the villager's current level from its profession's trades. */
    protected void method_7237() { // fillRecipes
        Int2ObjectMap<class_3853.class_1652[]> byLevel = class_3853.field_17067.get(this.villagerData.method_16924());
        if (byLevel == null || byLevel.isEmpty()) return;
        class_3853.class_1652[] factories = byLevel.get(this.villagerData.method_16925());
        if (factories == null) return;
        this.fillRecipesFromPool(this.method_8264(), factories, 2);
    }

    /** Adds offers from count distinct factories picked at random from the pool. */
    protected void fillRecipesFromPool(class_1916 recipeList, class_3853.class_1652[] pool, int count) {
        List<class_3853.class_1652> left = new ArrayList<>(Arrays.asList(pool));
        int added = 0;
        while (added < count && !left.isEmpty()) {
            class_3853.class_1652 factory = left.remove(this.method_6051().method_43048(left.size()));
            class_1914 offer = factory.method_7246(this, this.method_6051());
            if (offer != null) {
                recipeList.add(offer);
                added++;
            }
        }
    }
}
